// Stand-in for the QQ (mq) SDK's banner request (com.qq.e.ads.AdRequest).
package com.qq.e.ads;

public class AdRequest {
	/** The stand-in fetches once per request, so the refresh period is not used. */
	public void setRefresh(int seconds) {
	}
}
