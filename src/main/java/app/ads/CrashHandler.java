/*
 * Handles uncaught exceptions by printing the stack trace and starting an ErrorDialogThread with
 * itself and the exception message. That message is null for exceptions created without one.
 */
package app.ads;

import com.valroren.buzzle.MainActivity;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    final MainActivity activity;

    public CrashHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String errorInfo = ex.getMessage();
        ex.printStackTrace();
        new ErrorDialogThread(this, errorInfo).start();
    }
}
