// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the player's actions on the world: breaking blocks, attacking, picking items.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private BlockPos destroyBlockPos;
    private float destroyProgress;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public float m_105286_() {
        return (float) minecraft.f_91074_.getBlockReach();
    }

    /** Starts breaking a block: at once in creative or when one call's progress reaches 1. */
    public boolean m_105269_(BlockPos pos, Direction face) {
        BlockState state = minecraft.f_91073_.m_8055_(pos);
        float progress = progressPerCall(state, pos);
        if (state.m_60795_() || progress <= 0) {
            return false;
        }
        if (minecraft.f_91074_.m_7500_() || progress >= 1) {
            destroyBlock(pos);
        } else {
            destroyBlockPos = pos;
            destroyProgress = 0;
        }
        return true;
    }

    /** Goes on breaking the block in progress; another block is started instead. */
    public boolean m_105283_(BlockPos pos, Direction face) {
        if (minecraft.f_91074_.m_7500_() || !pos.equals(destroyBlockPos)) {
            return m_105269_(pos, face);
        }
        destroyProgress += progressPerCall(minecraft.f_91073_.m_8055_(pos), pos);
        if (destroyProgress >= 1) {
            destroyBlock(pos);
        }
        return true;
    }

    private float progressPerCall(BlockState state, BlockPos pos) {
        float destroySpeed = state.m_60800_(minecraft.f_91073_, pos);
        return destroySpeed < 0 ? 0 : minecraft.f_91074_.m_36281_(state) / destroySpeed / 30.0F;
    }

    private void destroyBlock(BlockPos pos) {
        minecraft.f_91073_.setBlock(pos, Blocks.AIR.m_49966_());
        destroyBlockPos = null;
        destroyProgress = 0;
        ItemStack tool = minecraft.f_91074_.m_21205_();
        if (tool.m_41776_() > 0 && !minecraft.f_91074_.m_7500_()) {
            tool.setDamageValue(tool.m_41773_() + 1);
        }
    }

    public void m_105223_(Player player, Entity target) {
        if (target instanceof LivingEntity living) {
            living.hurt(1.0F);
        }
        player.resetAttackStrengthTicker();
    }

    /** Swaps the given inventory slot's stack into the selected hotbar slot. */
    public void m_105206_(int slot) {
        Inventory inventory = minecraft.f_91074_.m_150109_();
        ItemStack picked = inventory.f_35974_.get(slot);
        inventory.f_35974_.set(slot, inventory.m_8020_(inventory.f_35977_));
        inventory.f_35974_.set(inventory.f_35977_, picked);
    }
}
