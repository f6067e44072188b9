// Stand-in for Minecraft 1.20.4 (host, not rebuilt): any NBT value.
package net.minecraft.nbt;

public interface Tag {
}
