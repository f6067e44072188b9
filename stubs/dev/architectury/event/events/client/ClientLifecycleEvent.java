// Stand-in for Architectury API (host, not rebuilt): client lifecycle events.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.client.Minecraft;

public interface ClientLifecycleEvent {
    Event<ClientState> CLIENT_SETUP = new Event<>();

    interface ClientState {
        void stateChanged(Minecraft instance);
    }
}
