/*
 * Full-screen dialog with no title whose content is an AppListPanel; the panel reports back
 * through AppListCallback.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The more-games dialog: one tab and list per category of apps not yet installed. With none left it
 * closes itself, and show() then shows nothing.
 */
public class SelfDialog extends Dialog implements AppListCallback {
	private boolean noApps = false;

	public SelfDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppListPanel panel = new AppListPanel(context, this);
		setContentView(panel);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Runs after setContentView, so the panel is already the content when it fills its tabs.
		panel.populateTabs();
	}

	@Override
	public void show() {
		// noApps is never reset, so once it is set this dialog instance never shows again.
		if (!noApps)
			super.show();
	}

	@Override
	public void onAppsLoaded() {
	}

	@Override
	public void onNoApps() {
		noApps = true;
		dismiss();
	}
}
