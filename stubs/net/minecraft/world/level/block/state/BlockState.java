// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a block in the world.
package net.minecraft.world.level.block.state;

import java.util.stream.Stream;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    /**
     * Only Blocks.AIR counts as air here; Minecraft also counts cave air and void air.
     */
    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    public FluidState m_60819_() {
        return new FluidState(!(block instanceof LiquidBlock));
    }

    public float m_60800_(ClientLevel level, BlockPos pos) {
        return block.destroySpeed;
    }

    public Stream<TagKey<Block>> m_204343_() {
        return block.tags.stream();
    }

    public InteractionResult m_60664_(ClientLevel level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.use(this, level, hit.m_82425_(), player, hand, hit);
    }

    /**
     * Every other block is a full cube here; Minecraft asks the block for its own shape, such as a
     * slab's half.
     */
    public VoxelShape m_60651_(ClientLevel level, BlockPos pos, CollisionContext context) {
        return m_60795_() || block instanceof LiquidBlock ? VoxelShape.EMPTY : VoxelShape.BLOCK;
    }
}
