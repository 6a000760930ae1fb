/*
 * Click handler that opens the URL given at construction through AppUtils.openLink; unlike the
 * exit-ad listeners, it logs no event.
 */
package app.ads;

import android.content.Context;
import android.view.View;

class OpenUrlClickListener implements View.OnClickListener {

    final ExitDialog dialog;

    OpenUrlClickListener(ExitDialog exitdialog, Context context, String url) {
        dialog = exitdialog;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openLink(context, url);
    }

    private Context context;
    private String url;
}
