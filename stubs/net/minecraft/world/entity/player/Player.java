// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the player: inventory, food, creative flag, attack strength and messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
    /** Host: the messages shown in the action bar, oldest first. */
    public final List<Component> messages = new ArrayList<>();
    public boolean creative;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private int attackStrengthTicker;

    public Player() {
        super(0.6F, 1.8F);
        eyeHeight = 1.62F;
    }

    @Override
    public void tick() {
        super.tick();
        attackStrengthTicker++;
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.m_8020_(inventory.f_35977_);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_7500_() {
        return creative;
    }

    public float m_36281_(BlockState state) {
        ItemStack held = m_21205_();
        return held.m_41720_().m_8102_(held, state);
    }

    /** Full (1) once as many ticks have passed since the last attack as the held item's cooldown. */
    public float m_36403_(float partialTick) {
        float cooldown = 20.0F / (m_21205_().m_41720_() instanceof SwordItem ? 1.6F : 4.0F);
        return Math.min(1.0F, (attackStrengthTicker + partialTick) / cooldown);
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public double getBlockReach() {
        return creative ? 5.0 : 4.5;
    }
}
