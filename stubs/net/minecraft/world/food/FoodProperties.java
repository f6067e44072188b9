// Stand-in for Minecraft 1.20.4 (host, not rebuilt): how much an edible item feeds.
package net.minecraft.world.food;

public record FoodProperties(int nutrition) {
    public int m_38744_() {
        return nutrition;
    }
}
