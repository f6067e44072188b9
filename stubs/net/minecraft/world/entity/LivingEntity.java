// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a living entity with health and a main hand.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    /** Host: read health and swings. */
    public float health = 20.0F;
    public int swings;

    public LivingEntity(float width, float height) {
        super(width, height);
    }

    public ItemStack m_21205_() {
        return ItemStack.EMPTY;
    }

    public void m_6674_(InteractionHand hand) {
        swings++;
    }

    public void hurt(float amount) {
        health -= amount;
    }
}
