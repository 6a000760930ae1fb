// Stand-in for the MobileCore SDK (com.ironsource.mobilcore.MobileCore): holds offers for the ad
// units it was initialised with when it has a dev hash, reports them ready (or failed) to its
// listener, shows a StickeeZ placeholder and answers showInterstitial through the callback.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.Set;

public final class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL, STICKEEZ
	}

	public enum EStickeezPosition {
		TOP_LEFT(Gravity.TOP | Gravity.LEFT), TOP_RIGHT(Gravity.TOP | Gravity.RIGHT),
		MIDDLE_LEFT(Gravity.CENTER_VERTICAL | Gravity.LEFT), MIDDLE_RIGHT(Gravity.CENTER_VERTICAL | Gravity.RIGHT),
		BOTTOM_LEFT(Gravity.BOTTOM | Gravity.LEFT), BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.RIGHT);

		final int gravity;

		EStickeezPosition(int gravity) {
			this.gravity = gravity;
		}
	}

	private static String devHash;
	private static AD_UNITS[] units = {};
	private static final Set<AD_UNITS> offers = EnumSet.noneOf(AD_UNITS.class);
	private static AdUnitEventListener listener;
	private static EStickeezPosition position = EStickeezPosition.TOP_LEFT;
	private static Activity stickeeActivity;

	/**
	 * The logType is ignored here. MobileCore uses it to set its logging.
	 */
	public static void init(Context context, String devHash, LOG_TYPE logType, AD_UNITS... units) {
		MobileCore.devHash = devHash;
		MobileCore.units = units;
		refreshOffers();
	}

	/**
	 * Fills the offers at once from the dev hash alone, whereas MobileCore downloads its offers
	 * over the network and reports them later.
	 */
	public static void refreshOffers() {
		for (AD_UNITS unit : units) {
			if (!TextUtils.isEmpty(devHash)) {
				offers.add(unit);
			}
			report(unit);
		}
	}

	/** A listener set later hears of the offers already held. */
	public static void setAdUnitEventListener(AdUnitEventListener listener) {
		MobileCore.listener = listener;
		for (AD_UNITS unit : units) {
			if (offers.contains(unit)) {
				report(unit);
			}
		}
	}

	private static void report(AD_UNITS unit) {
		if (listener != null) {
			listener.onAdUnitEvent(unit, offers.contains(unit) ? AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY
					: AdUnitEventListener.EVENT_TYPE.AD_UNIT_LOAD_ERROR);
		}
	}

	public static boolean isInterstitialReady() {
		return offers.contains(AD_UNITS.INTERSTITIAL);
	}

	/**
	 * Answers at once and shows nothing, whereas MobileCore shows a full-screen ad first and
	 * confirms when it closes.
	 */
	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		callback.onConfirmation(offers.remove(AD_UNITS.INTERSTITIAL) ? CallbackResponse.TYPE.INTERSTITIAL_CLOSED
				: CallbackResponse.TYPE.INTERSTITIAL_NOT_READY);
	}

	public static void setStickeezPosition(EStickeezPosition position) {
		MobileCore.position = position;
	}

	/** Puts a StickeeZ placeholder on the activity, once per activity, when its offer is held. */
	public static void showStickee(final Activity activity) {
		if (!offers.contains(AD_UNITS.STICKEEZ) || stickeeActivity == activity) {
			return;
		}
		stickeeActivity = activity;
		activity.runOnUiThread(() -> {
			TextView view = new TextView(activity);
			view.setText("StickeeZ");
			view.setBackgroundColor(Color.LTGRAY);
			activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, position.gravity));
		});
	}
}
