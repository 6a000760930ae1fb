/*
 * Checks that zzb passes its DataHolder to zza together with the listener given to zzk, and leaves
 * the holder open until zzkJ closes it. zzkJ on a zzb built with a null holder must not throw.
 */
package com.google.android.gms.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.data.DataHolder;

import org.junit.Test;

public class ZzbTest {

	/**
	 * Holds the last listener and holder that zza received.
	 */
	private final Object[] seen = new Object[2];

	private zzb<String> notifier(DataHolder holder) {
		return new zzb<String>(holder) {
			@Override
			protected void zza(String listener, DataHolder data) {
				seen[0] = listener;
				seen[1] = data;
			}
		};
	}

	@Test
	public void handsTheHolderToTheListenerAndClosesItAfter() {
		DataHolder holder = new DataHolder();
		zzb<String> notifier = notifier(holder);
		notifier.zzk("listener");
		assertEquals("listener", seen[0]);
		assertSame(holder, seen[1]);
		assertFalse(holder.isClosed());
		notifier.zzkJ();
		assertTrue(holder.isClosed());
		notifier(null).zzkJ();
	}
}
