// Stand-in for Minecraft 1.20.4 (host, not rebuilt): draws boxes as their 12 edges, each a pair of line vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LevelRenderer {
    public static void m_109646_(PoseStack stack, VertexConsumer buffer, AABB box, float red, float green, float blue, float alpha) {
        m_109608_(stack, buffer, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, red, green, blue, alpha);
    }

    public static void m_109608_(PoseStack stack, VertexConsumer buffer, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        PoseStack.Pose pose = stack.m_85850_();
        int r = (int) (red * 255);
        int g = (int) (green * 255);
        int b = (int) (blue * 255);
        int a = (int) (alpha * 255);
        VoxelShape.create(new AABB(minX, minY, minZ, maxX, maxY, maxZ)).m_83224_((x1, y1, z1, x2, y2, z2) -> {
            float nx = (float) Math.signum(x2 - x1);
            float ny = (float) Math.signum(y2 - y1);
            float nz = (float) Math.signum(z2 - z1);
            buffer.m_252986_(pose.m_252922_(), (float) x1, (float) y1, (float) z1).m_6122_(r, g, b, a).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
            buffer.m_252986_(pose.m_252922_(), (float) x2, (float) y2, (float) z2).m_6122_(r, g, b, a).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
        });
    }
}
