// Stand-in for Play services' internal com.google.android.gms.common.api.zzi (its listener-notifier type).
package com.google.android.gms.common.api;

public interface zzi {

	interface zzb<L> {
		void zzk(L l);

		void zzkJ();
	}
}
