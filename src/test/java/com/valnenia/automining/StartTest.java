/*
 * Checks the basic start path with a pickaxe held and a stone aimed. N turns mining on with a chat
 * message, the stone is gone within 40 ticks, and a second N turns mining off.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path gameFolder;

    @Test
    void keyNTogglesMiningOfTheBlockUnderTheCrosshair() {
        TestClient client = new TestClient(gameFolder);
        client.give(0, new PickaxeItem(8.0F, 1561));
        BlockPos stone = client.place(0, 64, 2, Blocks.f_50069_);
        client.mc.aim(stone, Direction.NORTH);

        client.pressN();
        client.ticks(1);
        assertEquals("Auto mining: on", client.lastMessage());
        // Ticks one at a time, up to 40, and stops as soon as the stone is air.
        for (int i = 0; i < 40 && !client.mc.f_91073_.m_46859_(stone); i++) {
            client.ticks(1);
        }
        assertTrue(client.mc.f_91073_.m_46859_(stone));

        client.pressN();
        client.ticks(1);
        assertEquals("Auto mining: off", client.lastMessage());
    }
}
