/*
 * Tests the block and entity highlight drawn when a RenderHighlightEvent is posted on the Forge
 * event bus. Each event's buffer source returns a Recorder, which logs every line vertex as its
 * camera-relative position and colour. Assertions then count outlines by colour and check single
 * corners. One outlined box takes 24 vertices, two for each of its 12 edges.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.valnenia.automining.SettingMenu.widgets.Icon;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HighlightTest {
    @TempDir
    Path gameFolder;
    TestClient client;
    /**
     * Shared with every posted event, so the test can check afterwards that the handler popped
     * each pose it pushed.
     */
    PoseStack stack = new PoseStack();
    /** Each line vertex as "x y z #rrggbb", its position rounded to hundredths, as the pose placed it. */
    List<String> vertices = new ArrayList<>();

    @BeforeEach
    void start() {
        client = new TestClient(gameFolder);
        AutoMining.options.setMode(Modes.normal);
    }

    private void postBlock(BlockPos pos) {
        client.mc.aim(pos, Direction.NORTH);
        // The event carries the hit result that aim just set, so the outlined target is the aimed
        // block.
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block((BlockHitResult) client.mc.f_91077_, new Camera(client.player), stack, type -> new Recorder()));
    }

    private long count(String color) {
        return vertices.stream().filter(v -> v.endsWith(color)).count();
    }

    @Test
    void blockOutlinesAreGreenWithinReachAndRedBeyond() {
        AutoMining.options.setMiningRange(3.0);
        for (int x = -3; x <= 3; x++) {
            client.place(x, 65, 4, Blocks.f_50069_);
        }
        postBlock(new BlockPos(0, 65, 4));
        // Range 3 around x 0 over seven stones gives five green outlines and two red. The corner
        // checks pin a green corner near the centre and a red one two and a half blocks to the
        // side.
        assertEquals(5 * 24, count("#00ff00"));
        assertEquals(2 * 24, count("#ff0000"));
        assertTrue(vertices.contains("-0.50 -0.62 3.50 #00ff00"));
        assertTrue(vertices.contains("-2.50 0.38 4.50 #ff0000"));
        // A depth of one after posting means the handler left no extra pose on the stack.
        assertEquals(1, stack.depth());
    }

    @Test
    void outlinesFollowTheShape() {
        AutoMining.options.setMiningRange(1.0);
        AutoMining.options.setShape(Icon.Cross);
        client.wall(2, 1, Blocks.f_50069_);
        postBlock(new BlockPos(0, 65, 2));
        // A 3x3 wall with range 1 and the cross shape gives exactly five boxes, so nothing outside
        // the cross is outlined.
        assertEquals(5 * 24, vertices.size());
    }

    @Test
    void nothingIsOutlinedInSimpleModeWithHighlightOffOrOnAir() {
        client.place(0, 65, 2, Blocks.f_50069_);
        // Three posts that must each draw nothing: highlight off, a target at z 3 where no block
        // stands, and simple mode.
        AutoMining.options.setRenderTarget(false);
        postBlock(new BlockPos(0, 65, 2));
        AutoMining.options.setRenderTarget(true);
        postBlock(new BlockPos(0, 65, 3));
        AutoMining.options.setMode(Modes.simple);
        postBlock(new BlockPos(0, 65, 2));
        assertEquals(List.of(), vertices);
    }

    @Test
    void entityOutlineShowsHitboxEyeHeightAndViewVector() {
        LivingEntity zombie = new LivingEntity(0.6F, 1.95F);
        zombie.setPos(0.5, 64, 2.5);
        zombie.setRot(180, 0);
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Entity(new EntityHitResult(zombie), new Camera(client.player), stack, type -> new Recorder()));

        assertEquals(24, count("#ffffff"));
        assertEquals(24, count("#ff0000"));
        // The view vector is a single blue line. Yaw 180 points it two blocks toward negative z,
        // from the zombie's z back to the player's.
        assertEquals(List.of("0.00 0.04 2.00 #0000ff", "0.00 0.04 0.00 #0000ff"), vertices.stream().filter(v -> v.endsWith("#0000ff")).toList());
        // The white corners differ by 0.6, 1.95 and 0.6, the zombie's width and height, and are
        // centred on its x 0.5 and z 2.5.
        assertTrue(vertices.contains("-0.30 -1.62 1.70 #ffffff"));
        assertTrue(vertices.contains("0.30 0.33 2.30 #ffffff"));
        assertTrue(vertices.contains("-0.30 0.03 1.70 #ff0000"));
        assertEquals(1, stack.depth());
    }

    /**
     * Records only what the assertions need. The position method stores the vertex transformed by
     * the pose matrix, and the next method appends the entry using that stored position. The other
     * two ignore their input, so for each vertex the position call must come before the colour
     * call.
     */
    private final class Recorder implements VertexConsumer {
        private Vector3f position;

        @Override
        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
            position = pose.transformPosition(new Vector3f(x, y, z));
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
            // Replacing -0.00 makes a coordinate that rounds to negative zero compare equal to
            // 0.00.
            vertices.add(String.format("%.2f %.2f %.2f #%02x%02x%02x", position.x, position.y, position.z, red, green, blue).replace("-0.00", "0.00"));
            return this;
        }

        @Override
        public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
            return this;
        }

        @Override
        public void m_5752_() {
        }
    }
}
