// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the player's food level, 0 to 20.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public int m_38702_() {
        return foodLevel;
    }

    /** Host: eating or getting hungry. */
    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
