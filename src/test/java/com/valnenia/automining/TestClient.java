/*
 * Builds a Minecraft client with its player at (0.5, 64, 0.5), starts the mod through
 * AutoMiningForge and fires client setup. It gives tests helpers to place blocks, fill inventory
 * slots, aim, press N and advance ticks. The constructor must run before any helper. It first
 * resets the static listeners, key mappings, event bus, shift state, game folder and options,
 * because these outlive a single test.
 */
package com.valnenia.automining;

import com.valnenia.automining.forge.AutoMiningForge;
import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.glfw.GLFW;

/** A fresh stand-in client with the mod started through its @Mod class and client setup fired. */
final class TestClient {
    final Minecraft mc;
    final LocalPlayer player;

    TestClient(Path gameFolder) {
        ClientLifecycleEvent.CLIENT_SETUP.clearListeners();
        ClientTickEvent.CLIENT_POST.clearListeners();
        KeyMappingRegistry.clear();
        MinecraftForge.EVENT_BUS.clear();
        Screen.shiftDown = false;
        Platform.gameFolder = gameFolder;
        AutoMining.options = null;
        mc = new Minecraft();
        player = mc.f_91074_;
        player.setPos(0.5, 64, 0.5);
        // Runs AutoMining.init and registers the renderer. Client setup is fired only afterwards,
        // so listeners added during construction receive it.
        new AutoMiningForge();
        ClientLifecycleEvent.CLIENT_SETUP.invoke(listener -> listener.stateChanged(mc));
    }

    BlockPos place(int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        mc.f_91073_.setBlock(pos, block.m_49966_());
        return pos;
    }

    ItemStack give(int slot, Item item) {
        ItemStack stack = new ItemStack(item);
        // Writes the stack into the inventory list at that index, replacing what was there. The
        // stack is returned so tests can set damage or enchantments.
        player.m_150109_().f_35974_.set(slot, stack);
        return stack;
    }

    /** Puts a stone at (0, 64, z), aims at its north face and presses N. */
    void mineStone(int z) {
        mc.aim(place(0, 64, z, Blocks.f_50069_), Direction.NORTH);
        pressN();
    }

    void pressN() {
        KeyMappingRegistry.press(GLFW.GLFW_KEY_N);
    }

    /** A square wall of the block across x and y around (0, 65, z), facing the player. */
    void wall(int z, int radius, Block block) {
        for (int x = -radius; x <= radius; x++) {
            // Covers y from 65 - radius to 65 + radius, so radius 2 fills y 63 to 67 at the given
            // z.
            for (int y = 65 - radius; y <= 65 + radius; y++) {
                place(x, y, z, block);
            }
        }
    }

    boolean isAir(int x, int y, int z) {
        return mc.f_91073_.m_46859_(new BlockPos(x, y, z));
    }

    /** Ticks until the condition holds, at most the given number of ticks. */
    void ticksUntil(java.util.function.BooleanSupplier condition, int max) {
        // The condition is checked before each tick, so no tick runs if it already holds.
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            mc.tick();
        }
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            mc.tick();
        }
    }

    String lastMessage() {
        // null when no message has been sent yet.
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
    }
}
