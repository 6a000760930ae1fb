/*
 * Ends the app once the SDK's exit flow fires. Analytics is told that the process is being killed,
 * and SDK.exitExtra runs; only then does the process kill itself, since nothing after killProcess
 * runs.
 */
package app.ads;

import com.evnetia.star.SDK;
import com.evnetia.star.ads.dialog.listener.OnExitListener;
import com.umeng.analytics.MobclickAgent;

class ExitCallback implements OnExitListener
{

  ExitCallback(ExitAction exitAction)
  {
    this.exitAction = exitAction;
  }

  @Override
  public void onExitEvent()
  {
    MobclickAgent.onKillProcess(exitAction.activity);

    SDK.exitExtra();

    android.os.Process.killProcess(android.os.Process.myPid());
  }

  final ExitAction exitAction;
}
