// Stand-in for Minecraft 1.20.4 (host, not rebuilt): an item with its damage and enchantments.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    private final ListTag enchantments = new ListTag();
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == Items.AIR;
    }

    public int m_41776_() {
        return item.maxDamage;
    }

    public int m_41773_() {
        return damage;
    }

    /** Host: wear the item down. */
    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public ListTag m_41785_() {
        return enchantments;
    }

    /** Host: adds an enchantment as the game stores it, {id: "minecraft:efficiency", lvl: 3s}. */
    public ItemStack enchant(String id, int level) {
        CompoundTag enchantment = new CompoundTag();
        enchantment.put("id", new StringTag(id));
        enchantment.put("lvl", new ShortTag((short) level));
        enchantments.add(enchantment);
        return this;
    }

    public boolean m_41614_() {
        return item.m_41472_();
    }
}
