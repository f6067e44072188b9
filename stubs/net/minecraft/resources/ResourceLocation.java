// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a namespaced id such as minecraft:mineable/pickaxe.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String m_135815_() {
        return path;
    }
}
