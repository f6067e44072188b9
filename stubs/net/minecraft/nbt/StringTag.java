// Stand-in for Minecraft 1.20.4 (host, not rebuilt): an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public String m_7916_() {
        return value;
    }
}
