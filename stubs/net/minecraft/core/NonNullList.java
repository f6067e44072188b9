// Stand-in for Minecraft 1.20.4 (host, not rebuilt): a fixed-size list without nulls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Here clear() throws; Minecraft's refills every slot with the fill value.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    public NonNullList(int size, E fill) {
        this.list = new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill)));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, Objects.requireNonNull(element));
    }

    @Override
    public int size() {
        return list.size();
    }
}
