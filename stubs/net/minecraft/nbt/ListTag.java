// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a list of NBT values.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
}
