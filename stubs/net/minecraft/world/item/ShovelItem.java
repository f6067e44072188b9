// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a shovel, the tool for mineable/shovel blocks.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(float speed, int maxDamage) {
        super(speed, "mineable/shovel", maxDamage);
    }
}
