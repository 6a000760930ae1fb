/*
 * LinkedHashMap calls removeEldestEntry after each put. Once the entry count exceeds the owner
 * pool's max size, the eldest entry is dropped, and its value goes to the pool's recycle list
 * while that list is below the recycle limit.
 */
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 제거된 값을 재사용하기 위해 보관하는 LRU자료구조
 */
public class RecyclingLruMap extends LinkedHashMap {

    final BitmapPool owner;

    public RecyclingLruMap(BitmapPool bitmapPool, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.owner = bitmapPool;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // Counts entries, not bytes: with a max of 3, the fourth put evicts the least recently
        // used entry when accessOrder is true.
        if(size() > BitmapPool.getMaxSize(owner)) {
            if(owner.getRecycleLimit() > 0 && BitmapPool.getRecycleList(owner).size() < owner.getRecycleLimit()) {
                BitmapPool.getRecycleList(owner).add(eldest.getValue());
            }

            return true;
        } else {
            return false;
        }
    }
}
