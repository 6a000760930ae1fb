/*
 * Click handler for the exit dialog's promoted app. It records the op_exit1_click event, then
 * opens AppConfig's exit URL and exit app id, which are read at click time.
 */
package app.ads;

import android.content.Context;
import android.view.View;

class ExitAdClickListener implements View.OnClickListener {

    ExitAdClickListener(ExitDialog exitdialog, Context context) {
        dialog = exitdialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        AppUtils.trackEvent(context, "op_exit1_click");
        AppUtils.openLink(context, AppConfig.getInstance().exitUrl, AppConfig.getInstance().exitAppId);
    }

    private Context context;
    final ExitDialog dialog;
}
