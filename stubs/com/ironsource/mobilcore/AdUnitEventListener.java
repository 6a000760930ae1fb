// Stand-in for the MobileCore SDK's ad unit listener (com.ironsource.mobilcore.AdUnitEventListener).
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE {
		AD_UNIT_READY, AD_UNIT_LOAD_ERROR
	}

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
