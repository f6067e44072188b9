// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the item types the mod names.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
    /** Host: the item of an empty stack. */
    public static final Item AIR = new Item(0, null);
    /** Golden apple and enchanted golden apple. */
    public static final Item f_42436_ = new Item(0, new FoodProperties(4));
    public static final Item f_42437_ = new Item(0, new FoodProperties(4));
}
