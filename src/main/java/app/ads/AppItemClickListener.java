package app.ads;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.evnetia.star.GameApplication;

import java.util.List;

/**
 * Opens the clicked app's URL with a VIEW intent, routed to the Play Store app for market links.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {

    AppItemClickListener(AppListPanel applistpanel, List list) {
        panel = applistpanel;
        apps = list;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        android.net.Uri uri;
        Intent intent;
        try
        {
            uri = Uri.parse(((AppInfo)apps.get(i)).url);
            intent = new Intent("android.intent.action.VIEW", uri);
            GameApplication application = GameApplication.getInstance();
            if (PlatformInfo.getInstance().isPlayStoreInstalled()) {
                boolean isCanOpenPlayStore = ((AppInfo)apps.get(i)).url.startsWith("market://");
                if (isCanOpenPlayStore) {
                    ComponentName component = application.getPackageManager().getLaunchIntentForPackage("com.android.vending").getComponent();
                    intent.setComponent(component);
                }
            }
            // The value is FLAG_ACTIVITY_NEW_TASK, so startActivity also works from a context that
            // is not an activity.
            intent.addFlags(268435456);
            // If no activity can handle the intent, the click is silently dropped.
            panel.getContext().startActivity(intent);
        }
        catch (ActivityNotFoundException ignored) {}
    }

    private List apps;
    final AppListPanel panel;
}
