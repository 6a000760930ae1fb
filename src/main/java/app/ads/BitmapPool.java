package app.ads;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The memory image cache: the most recently used bitmaps by name, in a RecyclingLruMap. Evicted
 * bitmaps are kept for reuse only up to the recycle limit, which is 0: views may still show them.
 */
public class BitmapPool {
	private static final BitmapPool instance = new BitmapPool(32, 0);

	private final int maxSize;
	private final int recycleLimit;
	private final List<Object> recycleList = new ArrayList<Object>();
	private final RecyclingLruMap map;

	private BitmapPool(int maxSize, int recycleLimit) {
		this.maxSize = maxSize;
		this.recycleLimit = recycleLimit;
		this.map = new RecyclingLruMap(this, 16, 0.75f, true);
	}

	public static BitmapPool getInstance() {
		return instance;
	}

	static int getMaxSize(BitmapPool pool) {
		return pool.maxSize;
	}

	static List<Object> getRecycleList(BitmapPool pool) {
		return pool.recycleList;
	}

	int getRecycleLimit() {
		return recycleLimit;
	}

	synchronized Bitmap get(String key) {
		return (Bitmap) map.get(key);
	}

	@SuppressWarnings("unchecked")
	synchronized void put(String key, Bitmap bitmap) {
		map.put(key, bitmap);
	}
}
