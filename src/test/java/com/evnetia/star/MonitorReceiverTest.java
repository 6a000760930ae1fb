/*
 * Tests MonitorReceiver's alarm handling and its reading of recently posted notifications. The
 * first test seeds the parameters and a local zipdata.zip holding one push item, starts the
 * application, and fires the scheduled alarm's intent twice. The first time comes right after a
 * game start, when neither limit has passed; the second comes after the last notify time and the
 * silence start are moved back. The second test writes single timestamped entries into the cfg
 * properties file, checking which count as recent and that stale ones are removed from the file.
 */
package com.evnetia.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Properties;

import app.ads.TestServer;
import app.ads.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MonitorReceiverTest {

	@Test
	public void alarmPostsThePushOnlyAfterTheDelayAndTheRecallAfterTheSilence() throws Exception {
		TestSupport.reset();
		// The offsets set later are chosen just past these limits: 61000 ms against ad_delay=60,
		// and three days against slen_day=2.
		TestSupport.params("ad_ctrl=do_push=on;ad_delay=60", "silence_done=slen_day=2;push=1");
		GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
		// The push list is read from zipdata.zip in the app's files directory, so onCreate needs
		// no server for it.
		try (OutputStream out = app.openFileOutput("zipdata.zip", 0)) {
			out.write(TestServer.zip("{\"push\":[{\"name\":\"n\",\"title\":\"Play\",\"message\":\"m\",\"url\":\"http://localhost/\"}]}"));
		}
		app.onCreate();
		// The items are loaded in the background, so await polls until the list is filled.
		assertTrue(TestServer.await(() -> !app.getPushItems().isEmpty()));
		app.getConfiguration().load(); // a game start: last notify time and silence start are now
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// The receiver is driven with the intent saved in the pending alarm, as if the alarm had
		// fired.
		Intent intent = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

		new MonitorReceiver().onReceive(app, intent);
		// Neither the delay nor the silence has passed yet, so nothing is posted, but a next alarm
		// is still scheduled.
		assertEquals(0, notes.size());
		assertNotNull(alarms.getNextScheduledAlarm());

		long now = System.currentTimeMillis();
		app.getConfiguration().setLastNotifyTime(now - 61000);
		// commit writes synchronously, so the receiver below reads the older silence start; 3 *
		// 86400000 ms is three days.
		app.getSharedPreferences("ad_settings", 0).edit().putLong("silence_start", now - 3 * 86400000L).commit();
		new MonitorReceiver().onReceive(app, intent);
		// Notification id 1 carries the push item's title, and id 2 is the recall posted after the
		// silence.
		assertEquals("Play", notes.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
		assertNotNull(notes.getNotification(2));
		assertEquals(2, notes.size());
		// Posting the recall restarts the silence at the current time.
		assertTrue(app.getConfiguration().getSilenceStart() >= now);
		assertNotNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void recentNotificationsAreThoseOfTheLastMinute() throws Exception {
		MonitorReceiver receiver = new MonitorReceiver();
		Context context = RuntimeEnvironment.getApplication();
		File cfg = new File(GameApplication.CONFIG, "cfg");
		long now = System.currentTimeMillis();

		// Before anything is written the result is an empty list.
		assertEquals(Collections.emptyList(), receiver.loadRecentNotifications(context));
		write(cfg, now - 1000, "fresh");
		assertEquals(Collections.singletonList("fresh"), receiver.loadRecentNotifications(context));
		// One entry two minutes old and one two minutes in the future both fall outside the last
		// minute. Each is left out of the result and deleted from the file.
		for (long time : new long[] {now - 120000, now + 120000}) {
			write(cfg, time, "stale");
			assertEquals(Collections.emptyList(), receiver.loadRecentNotifications(context));
			Properties left = new Properties();
			try (FileInputStream in = new FileInputStream(cfg)) {
				left.load(in);
			}
			assertTrue(left.isEmpty());
		}
	}

	/**
	 * Overwrites the whole file with one entry, keyed by the time in milliseconds.
	 */
	private static void write(File cfg, long time, String name) throws Exception {
		Properties p = new Properties();
		p.setProperty(String.valueOf(time), name);
		try (FileOutputStream out = new FileOutputStream(cfg)) {
			p.store(out, null);
		}
	}
}
