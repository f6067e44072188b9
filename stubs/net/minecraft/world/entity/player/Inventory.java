// Stand-in for Minecraft 1.20.4 (host, not rebuilt): 36 slots, the first 9 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = new NonNullList<>(36, ItemStack.EMPTY);
    public int f_35977_;

    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    public static boolean m_36045_(int slot) {
        return slot >= 0 && slot < 9;
    }
}
