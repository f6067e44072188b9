// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a axe, the tool for mineable/axe blocks.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(float speed, int maxDamage) {
        super(speed, "mineable/axe", maxDamage);
    }
}
