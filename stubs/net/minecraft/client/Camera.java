// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the camera, at an entity's eyes.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Entity entity;

    public Camera(Entity entity) {
        this.entity = entity;
    }

    public Entity m_90592_() {
        return entity;
    }

    public Vec3 m_90583_() {
        return entity.m_20299_(1.0F);
    }
}
