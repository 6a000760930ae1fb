/*
 * Opens the link of the tapped app in a more-games list, and sends store links straight to the
 * store app when that app is present.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.evnetia.star.GameApplication;

import java.util.List;

class AppItemClickListener implements AdapterView.OnItemClickListener {

    AppItemClickListener(AppListPanel applistpanel, List list) {
        panel = applistpanel;
        apps = list;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        try
        {
            // Position i indexes the same list that AppListPanel gives to the adapter, so the
            // tapped row and the opened link correspond.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((AppInfo)apps.get(i)).url));
            GameApplication application = GameApplication.getInstance();
            if (PlatformInfo.getInstance().isPlayStoreInstalled()) {
                if (((AppInfo)apps.get(i)).url.startsWith("market://")) {
                    intent.setComponent(application.getPackageManager().getLaunchIntentForPackage("com.android.vending").getComponent());
                }
            }
            // Lets startActivity work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            panel.getContext().startActivity(intent);
        }
        catch (ActivityNotFoundException ignored) {}
    }

    private List apps;
    final AppListPanel panel;
}
