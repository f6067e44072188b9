// Stand-in for Minecraft 1.20.4 (host, not rebuilt): an NBT short.
package net.minecraft.nbt;

public record ShortTag(short value) implements Tag {
    public int m_7047_() {
        return value;
    }
}
