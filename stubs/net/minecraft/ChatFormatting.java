// Stand-in for Minecraft 1.20.4 (host, not rebuilt): text colours.
package net.minecraft;

public enum ChatFormatting { DARK_GREEN, DARK_RED }
