// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a tool that digs the blocks tagged with its mineable tag faster.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final float speed;
    private final TagKey<Block> blocks;

    public DiggerItem(float speed, String mineableTag, int maxDamage) {
        super(maxDamage, null);
        this.speed = speed;
        this.blocks = new TagKey<>(new ResourceLocation(mineableTag));
    }

    public boolean m_8096_(BlockState state) {
        return state.m_204343_().anyMatch(blocks::equals);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return m_8096_(state) ? speed : 1.0F;
    }
}
