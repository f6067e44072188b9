/*
 * Tests the mining loop end to end through TestClient: N toggles mining of the aimed block and
 * ticks drive it. Assertions read which blocks turned to air, how often the player swung, tool
 * damage and the last chat message. Cases cover simple mode's pace, normal mode's area shapes and
 * the blocks it must skip, and the speed and distance settings. They also cover the SINGLE and
 * CONTINUOUS save modes, nuke mode around the player and a paused game.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.widgets.Icon;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MiningTest {
    @TempDir
    Path gameFolder;
    TestClient client;

    @BeforeEach
    void start() {
        client = new TestClient(gameFolder);
        // A pickaxe in slot 0 lets stone be mined; one test swaps it for a sword.
        client.give(0, new PickaxeItem(8.0F, 1561));
    }

    private void normal(double range) {
        AutoMining.options.setMode(Modes.normal);
        AutoMining.options.setMiningRange(range);
    }

    /** The row at y and z from x -radius to radius: # where the block is gone, . where it stands. */
    private String minedRow(int radius, int y, int z) {
        // Reading air as mined relies on every spot in the row holding a placed block before
        // mining.
        StringBuilder row = new StringBuilder();
        for (int x = -radius; x <= radius; x++) {
            row.append(client.isAir(x, y, z) ? '#' : '.');
        }
        return row.toString();
    }

    @Test
    void simpleModeActsEveryOtherTick() {
        client.mineStone(3);
        client.ticks(10);
        // Ten ticks at one action every other tick give five swings.
        assertEquals(5, client.player.swings);
    }

    @Test
    void holdingASwordGivesTheSwordMessage() {
        client.give(0, new SwordItem(250));
        client.mineStone(3);
        client.ticks(1);
        assertEquals("Auto mining: on, while holding a sword", client.lastMessage());
    }

    /**
     * A 5x5 wall mined with range 2; the rows are y 67 down to 63, the columns x -2 to 2; # is mined.
     * The column more than one block below the center is always left.
     */
    @ParameterizedTest
    @CsvSource({
            "Square, #####/#####/#####/#####/##.##",
            "Cross,  ..#../..#../#####/..#../.....",
            "Circle, ...../.###./.###./.###./.....",
            "Hline,  ...../...../#####/...../.....",
            "Vline,  ..#../..#../..#../..#../....."})
    void normalModeMinesTheShapeAcrossTheHitFace(Icon shape, String mined) {
        normal(2.0);
        AutoMining.options.setShape(shape);
        AutoMining.options.setSpeed(0.0);
        client.wall(2, 2, Blocks.f_50069_);
        client.mc.aim(new BlockPos(0, 65, 2), Direction.NORTH);
        client.pressN();
        // 400 ticks leave room for the whole 25-block wall to be mined at speed 0.0.
        client.ticks(400);
        String[] rows = mined.split("/");
        for (int y = 67; y >= 63; y--) {
            // rows[0] is y 67, so index 67 - y walks the expected pattern from top to bottom.
            assertEquals(rows[67 - y], minedRow(2, y, 2), "row y=" + y);
        }
        // The value from m_41773_ on the main-hand stack must equal the number of # marks, for
        // example 24 for Square and 8 for Cross.
        assertEquals(mined.replace("/", "").chars().filter(c -> c == '#').count(), client.player.m_21205_().m_41773_());
    }

    @Test
    void areaMiningSkipsUnbreakableLiquidBlockEntityAndOutOfReachBlocks() {
        normal(3.0);
        for (int x = -3; x <= 3; x++) {
            client.place(x, 65, 4, Blocks.f_50069_);
        }
        client.place(-2, 65, 4, Blocks.f_50752_);
        client.place(-1, 65, 4, new LiquidBlock());
        client.mc.f_91073_.setBlockEntity(new BlockPos(1, 65, 4), new BlockEntity());
        client.mc.aim(new BlockPos(0, 65, 4), Direction.NORTH);
        client.pressN();
        client.ticks(200);
        // Traced from x -3: out of reach, f_50752_, liquid, the aimed stone mined, block entity
        // kept, stone at x 2 mined, then x 3 out of reach.
        assertEquals("...#.#.", minedRow(3, 65, 4));
    }

    @Test
    void speedSettingSpacesTheActions() {
        normal(0.0);
        AutoMining.options.setSpeed(3.0);
        client.mineStone(3);
        client.ticks(12);
        // Speed 3.0 allows only three swings in twelve ticks.
        assertEquals(3, client.player.swings);
    }

    @Test
    void targetBeyondTheDistanceSettingIsLeftAlone() {
        normal(0.0);
        AutoMining.options.setMaxDistance(2.0);
        BlockPos stone = client.place(0, 64, 3, Blocks.f_50069_);
        client.mc.aim(stone, Direction.NORTH);
        client.pressN();
        client.ticks(40);
        assertFalse(client.isAir(0, 64, 3));

        // Raising the limit without pressing N again gets the stone mined, so mining stayed on
        // while the target was too far.
        AutoMining.options.setMaxDistance(5.5);
        client.ticks(40);
        assertTrue(client.isAir(0, 64, 3));
    }

    @Test
    void singleSaveMiningMinesTheSavedLayerThenStops() {
        normal(1.0);
        AutoMining.options.setSaveMining(SaveMiningModes.SINGLE);
        client.wall(2, 1, Blocks.f_50069_);
        BlockPos floor = client.place(0, 63, 0, Blocks.f_50069_);
        client.mc.aim(new BlockPos(0, 65, 2), Direction.NORTH);
        client.pressN();
        // One tick with the wall aimed saves it as the target. The crosshair then moves to the
        // floor, which must stay untouched.
        client.ticks(1);
        client.mc.aim(floor, Direction.UP);
        client.ticksUntil(() -> "Finished mining the layer".equals(client.lastMessage()), 400);

        assertEquals("Finished mining the layer", client.lastMessage());
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                assertTrue(client.isAir(x, y, 2));
            }
        }
        assertFalse(client.isAir(0, 63, 0));
        int swings = client.player.swings;
        client.ticks(10);
        // No new swings in ten more ticks shows that SINGLE turned mining off after the layer.
        assertEquals(swings, client.player.swings);
    }

    @Test
    void continuousSaveMiningMinesBlocksThatComeBack() {
        normal(0.0);
        AutoMining.options.setSaveMining(SaveMiningModes.CONTINUOUS);
        client.mineStone(2);
        client.ticksUntil(() -> client.isAir(0, 64, 2), 40);
        // A stone placed where one was mined is mined again without another N press, and the
        // status message does not change.
        client.place(0, 64, 2, Blocks.f_50069_);
        client.ticksUntil(() -> client.isAir(0, 64, 2), 40);
        assertTrue(client.isAir(0, 64, 2));
        assertEquals("Auto mining: on", client.lastMessage());
    }

    @Test
    void saveMiningWithNothingUnderTheCrosshairHasNoTarget() {
        normal(0.0);
        AutoMining.options.setSaveMining(SaveMiningModes.SINGLE);
        // A miss at an empty spot leaves nothing to save as target.
        client.mc.f_91077_ = BlockHitResult.miss(new Vec3(0, 65, 5), Direction.NORTH, new BlockPos(0, 65, 5));
        client.pressN();
        client.ticks(1);
        assertEquals("No block under the crosshair to save as target", client.lastMessage());
    }

    @Test
    void nukeModeMinesTheCubeAroundThePlayerWithinReach() {
        AutoMining.options.setMode(Modes.nuke);
        // With the player's feet at y 64 and x, z 0.5, the mined positions reach three blocks to
        // the side and two below. The kept ones lie three below, or about four and a half blocks
        // to the side.
        BlockPos[] mined = {new BlockPos(0, 63, 0), new BlockPos(0, 62, 0), new BlockPos(2, 63, 0), new BlockPos(3, 66, 3), new BlockPos(-2, 65, 1)};
        BlockPos[] kept = {new BlockPos(0, 61, 0), new BlockPos(5, 63, 0)};
        for (BlockPos pos : mined) {
            client.mc.f_91073_.setBlock(pos, Blocks.f_50069_.m_49966_());
        }
        for (BlockPos pos : kept) {
            client.mc.f_91073_.setBlock(pos, Blocks.f_50069_.m_49966_());
        }
        client.pressN();
        client.ticks(1);
        // Nuke acts on the very first tick.
        assertEquals(1, client.player.swings);
        client.ticks(200);
        for (BlockPos pos : mined) {
            assertTrue(client.mc.f_91073_.m_46859_(pos), "mined " + pos);
        }
        for (BlockPos pos : kept) {
            assertFalse(client.mc.f_91073_.m_46859_(pos), "kept " + pos);
        }

        // Moving the player next to the far block brings it into reach, so it is mined on the next
        // ticks.
        client.player.setPos(4.5, 64, 0.5);
        client.ticks(40);
        assertTrue(client.isAir(5, 63, 0));
    }

    @Test
    void pausedSinglePlayerGameDoesNothing() {
        // A paused game blocks all action: no swing, and the stone stays.
        client.mc.paused = true;
        client.mineStone(3);
        client.ticks(40);
        assertEquals(0, client.player.swings);
        assertFalse(client.isAir(0, 64, 3));
    }
}
