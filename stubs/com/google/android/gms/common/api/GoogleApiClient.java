// Stand-in for Play services' GoogleApiClient: connecting always succeeds, with no account or server.
package com.google.android.gms.common.api;

import android.os.Bundle;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	private final ConnectionCallbacks callbacks;
	private volatile boolean connected;

	public GoogleApiClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Connects and calls back at once with a null hint, whereas Play services connects
	 * asynchronously.
	 */
	public void connect() {
		connected = true;
		callbacks.onConnected(null);
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
