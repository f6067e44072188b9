// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a liquid such as water.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock() {
        super(100.0F);
    }
}
