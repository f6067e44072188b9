// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a block's shape, a single box or empty.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(null);
    public static final VoxelShape BLOCK = create(new AABB(0, 0, 0, 1, 1, 1));

    private final AABB box;

    private VoxelShape(AABB box) {
        this.box = box;
    }

    public static VoxelShape create(AABB box) {
        return new VoxelShape(box);
    }

    /** Calls back each of the box's 12 edges; none for an empty shape. */
    public void m_83224_(DoubleLineConsumer action) {
        if (box == null) {
            return;
        }
        double[] xs = {box.f_82288_, box.f_82291_};
        double[] ys = {box.f_82289_, box.f_82292_};
        double[] zs = {box.f_82290_, box.f_82293_};
        for (double y : ys) {
            for (double z : zs) {
                action.consume(xs[0], y, z, xs[1], y, z);
            }
            for (double x : xs) {
                action.consume(x, y, zs[0], x, y, zs[1]);
            }
        }
        for (double x : xs) {
            for (double z : zs) {
                action.consume(x, ys[0], z, x, ys[1], z);
            }
        }
    }

    public interface DoubleLineConsumer {
        void consume(double x1, double y1, double z1, double x2, double y2, double z2);
    }
}
