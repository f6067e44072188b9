// Stand-in for Minecraft 1.20.4 (host, not rebuilt): plays no sound.
package net.minecraft.client.sounds;

public class SoundManager {
}
