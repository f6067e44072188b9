// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the entity a shape is asked for.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public final class CollisionContext {
    private CollisionContext() {
    }

    public static CollisionContext m_82750_(Entity entity) {
        return new CollisionContext();
    }
}
