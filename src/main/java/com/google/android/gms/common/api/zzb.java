/*
 * Holds a DataHolder from construction, passes it with each listener to the subclass's zza through
 * the final zzk, and closes it in zzkJ when it is not null.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.data.DataHolder;

public abstract class zzb<L> implements zzi.zzb<L> {
    private final DataHolder zzPy;

    public zzb(DataHolder dataHolder) {
        this.zzPy = dataHolder;
    }

    protected abstract void zza(L l, DataHolder dataHolder);

    @Override
    public final void zzk(L l) {
        zza(l, this.zzPy);
    }

    @Override
    public void zzkJ() {
        if (this.zzPy != null) {
            this.zzPy.close();
        }
    }
}
