// Stand-in for Minecraft 1.20.4 (host, not rebuilt): data kept with a block, such as a chest's contents.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
