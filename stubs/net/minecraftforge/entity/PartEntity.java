// Stand-in for Forge (host, not rebuilt): a part of a multipart entity.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
    protected PartEntity(float width, float height) {
        super(width, height);
    }
}
