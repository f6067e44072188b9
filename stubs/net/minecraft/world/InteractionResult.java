// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the outcome of using something.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
