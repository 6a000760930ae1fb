// Stand-in for the MobileCore SDK's answer to showInterstitial (com.ironsource.mobilcore.CallbackResponse).
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_CLOSED, INTERSTITIAL_NOT_READY
	}

	void onConfirmation(TYPE type);
}
