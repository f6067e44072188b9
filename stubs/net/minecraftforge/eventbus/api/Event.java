// Stand-in for Forge (host, not rebuilt): base of all events.
package net.minecraftforge.eventbus.api;

public class Event {
}
