/*
 * Runs on each broadcast and, when the network is up, refreshes the UMeng online parameters and
 * then reads ad settings from the "ad_ctrl" parameter and recall settings from the "silence_done"
 * parameter. It then schedules pushes and may send a recall notification once the silence period
 * has passed. When pushing is on and enough time has passed since the last notify time, it posts a
 * promotional notification, preferring entries that loadRecentNotifications reads from the "cfg"
 * properties file. Any exception in onReceive is swallowed, so a failure partway through also
 * skips the AlarmScheduler.schedule call at the end.
 */
package com.evnetia.star;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.game.UMGameAgent;

import app.ads.AdConfig;
import app.ads.AdLogger;
import app.ads.AlarmScheduler;
import app.ads.AppUtils;
import app.ads.ConfigParser;
import app.ads.NotificationPoster;
import app.ads.NotificationSender;
import app.ads.PushItem;
import app.ads.PushScheduler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MonitorReceiver extends BroadcastReceiver {

    static boolean initialized = false;

    /**
     * Returns the values of the "cfg" properties file, whose keys are read as millisecond
     * timestamps; the list is empty when the file is missing, on an I/O error, or when the newest
     * timestamp is stale.
     */
    public List<String> loadRecentNotifications(Context context) {
        List<String> result = new ArrayList<String>();

        String path = GameApplication.CONFIG + File.separator + "cfg";
        File f = new File(path);
        InputStream in;
        try {

            if (f.exists()) {
                in = new FileInputStream(f);
                Properties p = new Properties();
                p.load(in);
                in.close();

                Set<Object> keys = p.keySet();
                // With no key that parses as a number, maxTime stays 0, so delta equals the
                // current time and everything is cleared below.
                long maxTime = 0;
                if (keys != null) {
                    for (Object obj : keys) {
                        try {
                            long value = Long.parseLong(obj.toString());
                            if (maxTime < value) {
                                maxTime = value;
                            }
                        } catch (Exception e) {
                            // eat
                        }
                        // The value is kept even when its key is not numeric; such keys just don't
                        // count toward maxTime.
                        result.add(p.getProperty(obj.toString()));
                    }
                }
                long now = System.currentTimeMillis();
                // Example: a newest key 50,000 ms old is kept, while one 70,000 ms old, or one
                // later than now, clears both the properties and the result.
                long delta = now - maxTime;

                // entries older than a minute (or from the future) are discarded
                if (delta < 0 || delta > 60000) {
                    p.clear();
                    result.clear();
                }

                // The file is rewritten whether or not entries were cleared, so after a clear it
                // holds no properties and stale entries are not read again.
                OutputStream out = new FileOutputStream(f);
                p.save(out, "");
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Order follows the Properties key set iteration, not timestamp order.
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断当前网络情况
        try {
            // Without a network it returns at once, skipping every later step including
            // AlarmScheduler.schedule.
            boolean result = AppUtils.isNetworkAvailable(context);
            if (!result) {
                AdLogger.log("NET_UN", "Receiver");
                return;
            }

            // 更新在线参数
            UMGameAgent.updateOnlineConfig(context);

            // 启动推广消息机制

            GameApplication ga = GameApplication.getInstance();
            boolean doPush = false;

            long now = System.currentTimeMillis();
            // A last notify time of 0 or less blocks the promotional push in the check further
            // down.
            long last = ga.getConfiguration().getLastNotifyTime();
            String adCtrl = UMGameAgent.getConfigParams(context, "ad_ctrl");

            Map<String, String> adParams = ConfigParser.parse(adCtrl);
            String doPushValue = adParams.get("do_push");
            if (doPushValue != null) {
                // Only "true" or "on" (any case) or exactly "1" turn pushing on; a missing key
                // leaves it off.
                doPush = "true".equalsIgnoreCase(doPushValue) || "on".equalsIgnoreCase(doPushValue) || "1".equals(doPushValue);
            }

            // 更新设定的广告展示间隔
            if (adParams != null && adParams.size() > 0 && adParams.get("ad_delay") != null) {
                String timeDelay = adParams.get("ad_delay");
                try {
                    // ad_delay is given in seconds, so "30" sets 30,000 ms; the value is static
                    // and stays for later broadcasts, and a non-numeric value keeps the previous
                    // one.
                    int delay = Integer.parseInt(timeDelay);
                    AdConfig.adDelayMs = delay * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Push scheduling runs on every broadcast that has a network, whatever do_push says.
            PushScheduler ps = new PushScheduler(context);
            ps.schedule();

            String silenceParam = UMGameAgent.getConfigParams(context, "silence_done");
            Map<String, String> silence = ConfigParser.parse(silenceParam);

            // The default is 10 days, 864,000,000 ms, which still fits in int arithmetic.
            long silence_len = 1000 * 3600 * 24 * 10;

            if (silence.get("slen_day") != null) {
                String slenDay = silence.get("slen_day");

                try {
                    int day = Integer.parseInt(slenDay);
                    // The long literal keeps the product in long, e.g. slen_day "3" gives
                    // 259,200,000 ms.
                    silence_len = 1000L * 3600 * 24 * day;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // push 2 launch 召回策略
            long start = BaseApplication.getInstance().getConfiguration().getSilenceStart();
            // -1 marks an unset silence start; in that case resetSilenceStart is called instead of
            // checking the elapsed time.
            if (start != -1) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > silence_len) {
                    // The recall notification goes out only if the "push" key is present and not
                    // "0".
                    if (silence.get("push") != null) {
                        String pushRaw = silence.get("push");
                        if (!pushRaw.equalsIgnoreCase("0")) {
                            NotificationSender ns = new NotificationSender(context);
                            ns.send();
                        }
                    }
                }
            } else {
                BaseApplication.getInstance().getConfiguration().resetSilenceStart();
            }

            if (doPush) {
                long delta = now - last;

                // Example: with adDelayMs 30,000 and a last notify 10 s ago, nothing is posted and
                // DP_DELAY is logged.
                if (last > 0 && delta > AdConfig.adDelayMs) {
                    // Entries from the recent file take priority; an empty list falls back to the
                    // no-argument currentNotification.
                    List<String> list = loadRecentNotifications(context);
                    PushItem notification = null;
                    if (list != null && list.size() > 0) {
                        notification = ga.currentNotification(list);
                    } else
                        notification = ga.currentNotification();

                    if (notification != null) {
                        // 执行消息呼回动作逻辑
                        new NotificationPoster(ga).post(notification);
                    } else {
                        AdLogger.log("DP_FILTER", "Receiver");
                    }

                } else {
                    AdLogger.log("DP_DELAY", "Receiver");
                }
            } else {
                AdLogger.log("DP_OFF", "Receiver");
            }
            // Reached only when no exception was thrown earlier in the method.
            AlarmScheduler.schedule(context);
        } catch (Exception e) {
        }
    }

}
