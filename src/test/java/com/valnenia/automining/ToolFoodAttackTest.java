/*
 * Tests tool choice, eating and auto attack in normal mode through TestClient. Assertions read the
 * selected hotbar slot, held stacks, the use key, zombie health and the last message. Mining tests
 * aim at stone and press N, while attack tests go through aimAtZombie, which holds the attack key
 * before N. Tool cases cover worn and wrong tools, an empty hand and a tool fetched from outside
 * the hotbar. Food cases cover nutrition order, epic food, no food and a block that reacts to use.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.widgets.Modes;
import java.nio.file.Path;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolFoodAttackTest {
    @TempDir
    Path gameFolder;
    TestClient client;
    KeyMapping use;

    @BeforeEach
    void start() {
        client = new TestClient(gameFolder);
        AutoMining.options.setMode(Modes.normal);
        // The use key, which the food tests read to see whether eating is held.
        use = client.mc.f_91066_.f_92095_;
    }

    private int selected() {
        return client.player.m_150109_().f_35977_;
    }

    @Test
    void wornToolIsSwappedForTheMoreEfficientSuitableTool() {
        // Damage 94 of 100 counts as worn, so the pickaxe with efficiency 3 in slot 2 is chosen;
        // the shovel with efficiency 5 is not chosen for stone.
        client.give(0, new PickaxeItem(8.0F, 100)).setDamageValue(94);
        client.give(1, new PickaxeItem(8.0F, 100)).enchant("minecraft:efficiency", 1);
        ItemStack best = client.give(2, new PickaxeItem(8.0F, 100)).enchant("minecraft:efficiency", 3);
        client.give(3, new ShovelItem(8.0F, 100)).enchant("minecraft:efficiency", 5);
        client.mineStone(2);
        client.ticks(1);
        assertEquals(2, selected());
        client.ticksUntil(() -> client.isAir(0, 64, 2), 40);
        // Mining one block leaves one point of damage on the chosen pickaxe.
        assertEquals(1, best.m_41773_());
    }

    @Test
    void wornToolWithoutSwitchingStopsWithNoToolMessage() {
        AutoMining.options.setSwitchTool(false);
        client.give(0, new PickaxeItem(8.0F, 100)).setDamageValue(94);
        client.give(1, new PickaxeItem(8.0F, 100));
        client.mineStone(2);
        client.ticks(20);
        assertEquals("No suitable tool left: stopped", client.lastMessage());
        // With switching off, the worn pickaxe stays selected and the stone is not mined.
        assertEquals(0, selected());
        assertFalse(client.isAir(0, 64, 2));
    }

    @Test
    void wrongToolIsSwappedForTheHotbarTool() {
        client.give(0, new ShovelItem(8.0F, 100));
        client.give(4, new PickaxeItem(8.0F, 100));
        client.mineStone(2);
        client.ticks(1);
        // The pickaxe in hotbar slot 4 replaces the shovel.
        assertEquals(4, selected());
    }

    @Test
    void emptyHandIsNotTakenForAWornTool() {
        client.give(4, new PickaxeItem(8.0F, 100));
        client.mineStone(2);
        client.ticksUntil(() -> client.isAir(0, 64, 2), 40);
        // An empty slot 0 is not kept as if it were a worn tool; the pickaxe in slot 4 is taken
        // and mines the stone.
        assertEquals(4, selected());
        assertTrue(client.isAir(0, 64, 2));
    }

    @Test
    void wrongToolIsSwappedThroughPickItemFromTheInventory() {
        client.give(0, new ShovelItem(8.0F, 100));
        // Slot 20 lies outside the hotbar, so the pickaxe is brought into the selected slot 0
        // instead of the selection moving.
        ItemStack pickaxe = client.give(20, new PickaxeItem(8.0F, 100));
        client.mineStone(2);
        client.ticks(1);
        assertEquals(0, selected());
        assertSame(pickaxe, client.player.m_21205_());
        client.ticksUntil(() -> client.isAir(0, 64, 2), 40);
        assertTrue(client.isAir(0, 64, 2));
    }

    @Test
    void hungryPlayerEatsTheMostNutritiousFoodThenGoesBack() {
        client.give(0, new PickaxeItem(8.0F, 100));
        client.give(1, new Item(0, new FoodProperties(2)));
        client.give(2, new Item(0, new FoodProperties(5)));
        client.give(3, Items.f_42437_);
        // Food level 6 triggers eating. Nutrition 5 in slot 2 beats 2 in slot 1, and slot 3's item
        // is not picked.
        client.player.m_36324_().setFoodLevel(6);
        client.mineStone(2);
        client.ticks(1);
        assertEquals(2, selected());
        client.ticks(10);
        assertTrue(use.m_90857_());

        // Emptying slot 2 makes the next best food, in slot 1, selected.
        client.player.m_150109_().f_35974_.set(2, ItemStack.EMPTY);
        client.ticks(10);
        assertEquals(1, selected());

        client.player.m_36324_().setFoodLevel(20);
        client.ticks(1);
        // At full food, the use key is released and the pickaxe slot is selected again.
        assertFalse(use.m_90857_());
        assertEquals(0, selected());
    }

    @Test
    void goldenApplesAreEatenOnlyWithEpicFood() {
        client.give(0, new PickaxeItem(8.0F, 100));
        client.give(1, new Item(0, new FoodProperties(2)));
        client.give(2, Items.f_42436_);
        client.player.m_36324_().setFoodLevel(2);
        client.mineStone(2);
        client.ticks(1);
        // At food level 2, the nutrition 2 item in slot 1 is chosen over the Items.f_42436_ stack
        // while epic food is off.
        assertEquals(1, selected());

        // Selecting slot 0 by hand lets the next ticks choose again with epic food on.
        client.player.m_150109_().f_35977_ = 0;
        AutoMining.options.setEpicFood(true);
        client.ticks(10);
        assertEquals(2, selected());
    }

    @Test
    void noFoodStopsMining() {
        client.give(0, new PickaxeItem(8.0F, 100));
        client.player.m_36324_().setFoodLevel(0);
        client.mineStone(2);
        client.ticks(3);
        assertEquals("No food left: auto mining stopped", client.lastMessage());
        // With food level 0 and nothing to eat, mining stops before any swing.
        assertEquals(0, client.player.swings);
    }

    @Test
    void eatingWaitsWhileTheCrosshairBlockReactsToUse() {
        // A block whose use returns SUCCESS. Eating is held back while it is aimed and starts once
        // a stone is aimed instead.
        Block table = new Block(2.5F, "mineable/axe") {
            @Override
            public InteractionResult use(BlockState state, ClientLevel level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
                return InteractionResult.SUCCESS;
            }
        };
        client.give(0, new Item(0, new FoodProperties(5)));
        client.player.m_36324_().setFoodLevel(2);
        client.mc.aim(client.place(0, 64, 2, table), Direction.NORTH);
        client.pressN();
        client.ticks(30);
        assertFalse(use.m_90857_());

        client.mc.aim(client.place(0, 64, 3, Blocks.f_50069_), Direction.NORTH);
        client.ticks(20);
        assertTrue(use.m_90857_());
    }

    private LivingEntity aimAtZombie() {
        LivingEntity zombie = new LivingEntity(0.6F, 1.95F);
        zombie.setPos(0.5, 64, 2.5);
        // The hit result is set directly, and the attack key is held before N so that N starts
        // attacking rather than mining.
        client.mc.f_91077_ = new EntityHitResult(zombie);
        client.mc.f_91066_.f_92090_.m_7249_(true);
        client.pressN();
        return zombie;
    }

    @Test
    void autoAttackHitsAtTheAttackSpeedPace() {
        client.give(0, new SwordItem(250));
        AutoMining.options.setAttackSpeed(5);
        LivingEntity zombie = aimAtZombie();
        client.ticks(13);
        assertEquals("Auto attacking: on", client.lastMessage());
        // Attack speed 5 over 13 ticks takes the zombie from 20 down to 17 health.
        assertEquals(17.0F, zombie.health);
    }

    @Test
    void automaticAttackSpeedWaitsForFullStrength() {
        client.give(0, new SwordItem(250));
        AutoMining.options.setAttackSpeed(0);
        LivingEntity zombie = aimAtZombie();
        client.ticks(12);
        // At automatic speed there is no hit in the first 12 ticks, and there is one by tick 26,
        // leaving 18.
        assertEquals(20.0F, zombie.health);
        client.ticks(14);
        assertEquals(18.0F, zombie.health);
    }

    @Test
    void wornSwordIsSwappedForTheSharperSword() {
        client.give(0, new SwordItem(250)).setDamageValue(246);
        client.give(1, new SwordItem(250)).enchant("minecraft:sharpness", 1);
        // The unprefixed id with sharpness 4 still ranks above minecraft:sharpness 1, so slot 2 is
        // chosen.
        client.give(2, new SwordItem(250)).enchant("sharpness", 4);
        aimAtZombie();
        client.ticks(1);
        assertEquals(2, selected());
    }

    @Test
    void wornSwordWithoutAnotherStopsAttacking() {
        client.give(0, new SwordItem(250)).setDamageValue(246);
        LivingEntity zombie = aimAtZombie();
        client.ticks(5);
        assertEquals("No suitable tool left: stopped", client.lastMessage());
        // A worn sword with no replacement stops attacking before any damage is done.
        assertEquals(20.0F, zombie.health);
    }

    @Test
    void switchToolFetchesASwordOrStopsWithoutOne() {
        client.give(0, new PickaxeItem(8.0F, 100));
        client.give(2, new SwordItem(250));
        LivingEntity zombie = aimAtZombie();
        client.ticks(1);
        // Attacking with a pickaxe held fetches the sword from slot 2.
        assertEquals(2, selected());
        client.ticks(20);
        assertTrue(zombie.health < 20.0F);

        // Replacing that sword with a pickaxe leaves no sword, so attacking stops.
        client.give(2, new PickaxeItem(8.0F, 100));
        client.ticks(1);
        assertEquals("No suitable tool left: stopped", client.lastMessage());
    }

    @Test
    void simpleModeAttackNeedsASword() {
        AutoMining.options.setMode(Modes.simple);
        client.give(0, new PickaxeItem(8.0F, 100));
        aimAtZombie();
        client.ticks(1);
        // Simple mode does not fetch a sword; it asks for one instead.
        assertEquals("Select a sword to auto attack", client.lastMessage());
    }

    @Test
    void livingEntityUnderTheCrosshairWhileMiningAsksForASword() {
        client.give(0, new PickaxeItem(8.0F, 100));
        client.mineStone(2);
        client.ticks(1);
        client.mc.f_91077_ = new EntityHitResult(new Entity(0.5F, 0.5F));
        client.ticks(1);
        // A non-living entity under the crosshair changes nothing, and the message stays as
        // before.
        assertEquals("Auto mining: on", client.lastMessage());
        client.mc.f_91077_ = new EntityHitResult(new LivingEntity(0.6F, 1.95F));
        client.ticks(1);
        assertEquals("Entity ahead: hold attack and press N to auto attack with a sword", client.lastMessage());
    }
}
