// Stand-in for Play services' DataHolder: only its closing.
package com.google.android.gms.common.data;

public class DataHolder {
	private boolean closed;

	public void close() {
		closed = true;
	}

	public boolean isClosed() {
		return closed;
	}
}
