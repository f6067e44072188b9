// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a pickaxe, the tool for mineable/pickaxe blocks.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(float speed, int maxDamage) {
        super(speed, "mineable/pickaxe", maxDamage);
    }
}
