package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows one app's cached icon in AdController's icon container; a click on it opens the app's link.
 */
class IconShowRunnable implements Runnable, View.OnClickListener {
	final Activity activity;
	final AppInfo app;

	IconShowRunnable(Activity activity, AppInfo app) {
		this.activity = activity;
		this.app = app;
	}

	@Override
	public void run() {
		// The cache name PromoBanner uses: "img-" + hash of the part after the last '/'.
		int idx = app.iconUrl.lastIndexOf('/');
		String name = idx > 0 ? app.iconUrl.substring(idx + 1) : app.iconUrl;
		ImageView icon = new ImageView(activity);
		icon.setImageBitmap(AppUtils.loadImage("img-" + name.hashCode()));
		icon.setOnClickListener(this);
		AdController.iconContainer.removeAllViews();
		AdController.iconContainer.addView(icon, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onClick(View v) {
		AppUtils.openLink(activity, app.url);
	}
}
