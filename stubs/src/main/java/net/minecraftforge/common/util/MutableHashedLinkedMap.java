// Stand-in for the host (Forge): an ordered map whose keys match by a strategy, with positional inserts.
package net.minecraftforge.common.util;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();
    private final BiPredicate<K, K> sameKey;

    /**
     * Keys match by this predicate through a linear search, unlike Forge's map, which hashes them
     * with a strategy.
     */
    public MutableHashedLinkedMap(BiPredicate<K, K> sameKey) {
        this.sameKey = sameKey;
    }

    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++) {
            if (sameKey.test(entries.get(i).getKey(), key)) return i;
        }
        return -1;
    }

    /** Inserts at the index, first taking out an entry with the same key. */
    private void insert(int index, K key, V value) {
        int old = indexOf(key);
        if (old >= 0) {
            entries.remove(old);
            if (old < index) index--;
        }
        entries.add(index, new SimpleEntry<>(key, value));
    }

    public void put(K key, V value) {
        insert(entries.size(), key, value);
    }

    public void putFirst(K key, V value) {
        insert(0, key, value);
    }

    /** Inserts right before the anchor, or at the end when the anchor is absent. */
    public void putBefore(K anchor, K key, V value) {
        int at = indexOf(anchor);
        insert(at < 0 ? entries.size() : at, key, value);
    }

    /** Inserts right after the anchor, or at the end when the anchor is absent. */
    public void putAfter(K anchor, K key, V value) {
        int at = indexOf(anchor);
        insert(at < 0 ? entries.size() : at + 1, key, value);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.iterator();
    }
}
