// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the player on this client.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
}
