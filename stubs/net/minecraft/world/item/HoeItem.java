// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a hoe, the tool for mineable/hoe blocks.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(float speed, int maxDamage) {
        super(speed, "mineable/hoe", maxDamage);
    }
}
