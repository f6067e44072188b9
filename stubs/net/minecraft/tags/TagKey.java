// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a tag's id, such as minecraft:mineable/pickaxe.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation f_203868_) {
}
