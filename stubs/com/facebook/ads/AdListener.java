// Stand-in for the Facebook Audience Network ad listener (com.facebook.ads.AdListener). Errors come
// as the project's app.ads.AdError.
package com.facebook.ads;

import app.ads.AdError;

public interface AdListener {
	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError adError);

	void onAdClicked(Ad ad);
}
