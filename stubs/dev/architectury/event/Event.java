// Stand-in for Architectury API (host, not rebuilt): an event holding its listeners; the host invokes them.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /** Host: calls every registered listener in registration order. */
    public void invoke(Consumer<T> call) {
        for (T listener : List.copyOf(listeners)) {
            call.accept(listener);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }
}
