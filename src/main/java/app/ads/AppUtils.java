package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.evnetia.star.BaseApplication;
import com.evnetia.star.GameApplication;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppUtils {

	/** A flip of the view; kinds 101, 102, 103, 104 turn RIGHT, LEFT, UP, DOWN (others wrap round). */
	public static Animation createAnimation(int duration, int kind) {
		return new FlipAnimation(duration, FlipDirection.values()[(kind - 101) & 3]);
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getResourceId(Context context, String name) {
		return getDrawableId(context, name);
	}

	public static int getStyleId(Context context, String name) {
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}

	/** The application's manifest meta-data value for key, null when none. */
	public static String getMetaData(String key) {
		BaseApplication app = BaseApplication.getInstance();
		try {
			Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The per-network switch: "name=on" in the online parameter sdk_ctrl, read live. */
	public static boolean isNetworkEnabled(String name) {
		return "on".equalsIgnoreCase(AdConfig.params(BaseApplication.getInstance(), "sdk_ctrl").get(name));
	}

	/** The cached image by name: from memory, else from the BITMAPCACHE folder; null when missing. */
	public static Bitmap loadImage(String name) {
		Bitmap bitmap = BitmapPool.getInstance().get(name);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeFile(GameApplication.BITMAPCACHE + File.separator + name);
			if (bitmap != null)
				putBitmap(name, bitmap);
		}
		return bitmap;
	}

	public static void putBitmap(String key, Bitmap bitmap) {
		BitmapPool.getInstance().put(key, bitmap);
	}

	public static void trackEvent(Context context, String event) {
		UMGameAgent.onEvent(context, event);
	}

	/** Opens url in a new task; market:// links go to the Play Store app when it is installed. */
	public static void openLink(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (url.startsWith("market://") && PlatformInfo.getInstance().isPlayStoreInstalled())
			intent.setPackage("com.android.vending");
		start(context, intent);
	}

	/** Launches the app appId when it is installed, else opens url. */
	public static void openLink(Context context, String url, String appId) {
		Intent intent = TextUtils.isEmpty(appId) ? null
				: context.getPackageManager().getLaunchIntentForPackage(appId);
		if (intent == null)
			openLink(context, url);
		else
			start(context, intent);
	}

	private static void start(Context context, Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
		}
	}

	/** n distinct ints from [from, to] in random order, or null when the range holds fewer. */
	public static int[] randomIndices(int from, int to, int n) {
		if (to - from + 1 < n)
			return null;
		List<Integer> all = new ArrayList<Integer>();
		for (int i = from; i <= to; i++)
			all.add(i);
		Collections.shuffle(all);
		int[] indices = new int[n];
		for (int i = 0; i < n; i++)
			indices[i] = all.get(i);
		return indices;
	}

	public static Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(BaseApplication.getInstance().getResources(), bitmap);
	}
}
