// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a sword.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(int maxDamage) {
        super(maxDamage, null);
    }
}
