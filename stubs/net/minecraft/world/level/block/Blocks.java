// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the block types the mod names.
package net.minecraft.world.level.block;

public class Blocks {
    /** Host: the empty block. */
    public static final Block AIR = new Block(0.0F);
    /** Bedrock. */
    public static final Block f_50752_ = new Block(-1.0F);
    /** Grass block. */
    public static final Block f_50440_ = new Block(0.6F, "mineable/shovel");
    /** Stone. */
    public static final Block f_50069_ = new Block(1.5F, "mineable/pickaxe");
    /** Dirt. */
    public static final Block f_49994_ = new Block(0.5F, "mineable/shovel");
    /** A hay block, best mined with a hoe. */
    public static final Block f_50335_ = new Block(0.5F, "mineable/hoe");
    /** A log. */
    public static final Block f_49999_ = new Block(2.0F, "mineable/axe");
}
