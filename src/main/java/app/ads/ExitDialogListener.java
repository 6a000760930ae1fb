/*
 * Dialog click handler that dismisses the dialog and then ends the whole JVM with exit status -1,
 * whatever button index arrives.
 */
package app.ads;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    ExitDialogListener(ErrorDialogThread errordialogthread) {
        errorDialogThread = errordialogthread;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        System.exit(-1);
    }

    final ErrorDialogThread errorDialogThread;
}
