// Stand-in for Minecraft 1.20.4 (host, not rebuilt): an entity with a position, rotation and box.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

public class Entity {
    private static final Direction[] HORIZONTAL = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};

    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private final float width;
    private final float height;
    protected float eyeHeight;

    public Entity(float width, float height) {
        this.width = width;
        this.height = height;
        this.eyeHeight = height * 0.85F;
    }

    /** Host: moves the entity (its old position too). */
    public void setPos(double x, double y, double z) {
        // Minecraft's setPos leaves the old position alone, so interpolation there starts from
        // where the entity was.
        this.x = this.f_19790_ = x;
        this.y = this.f_19791_ = y;
        this.z = this.f_19792_ = z;
    }

    /** Host: turns the entity; yaw 0 faces south, pitch 90 faces down. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** Host: one game tick. */
    public void tick() {
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public float m_20192_() {
        return eyeHeight;
    }

    /**
     * The partial tick is ignored here; Minecraft interpolates between the previous and current
     * rotation.
     */
    public Vec3 m_20252_(float partialTick) {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public BlockPos m_20097_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Direction m_6350_() {
        return HORIZONTAL[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    public Vec3 m_20299_(float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, f_19790_, x), Mth.m_14139_(partialTick, f_19791_, y) + eyeHeight, Mth.m_14139_(partialTick, f_19792_, z));
    }

    public boolean isMultipartEntity() {
        return false;
    }

    public PartEntity<?>[] getParts() {
        return null;
    }
}
