// Stand-in for Minecraft 1.20.4 (host, not rebuilt): an NBT int.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public int m_7047_() {
        return value;
    }
}
