// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a block type: how hard it is, its tags, and what using it does.
package net.minecraft.world.level.block;

import java.util.Arrays;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
    /** -1 for unbreakable blocks. */
    public final float destroySpeed;
    public final List<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    public Block(float destroySpeed, String... tags) {
        this.destroySpeed = destroySpeed;
        this.tags = Arrays.stream(tags).map(tag -> new TagKey<Block>(new ResourceLocation(tag))).toList();
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /** PASS unless the block reacts to being used. */
    public InteractionResult use(BlockState state, ClientLevel level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
}
