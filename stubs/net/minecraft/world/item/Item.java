// Stand-in for Minecraft 1.20.4 (host, not rebuilt): an item type; food when it has food properties, damageable when it has a max damage.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    final int maxDamage;
    private final FoodProperties food;

    public Item(int maxDamage, FoodProperties food) {
        this.maxDamage = maxDamage;
        this.food = food;
    }

    public boolean m_41472_() {
        return food != null;
    }

    public FoodProperties m_41473_() {
        return food;
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }
}
