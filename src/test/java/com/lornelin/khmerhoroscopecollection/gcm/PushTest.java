/*
 * Exercises push registration and incoming push messages against a local HoroscopeServer that
 * records the form fields of each registration. Before each test Config.keys[7] is pointed at that
 * server's port. The registrar keeps its state in the private "gcm" preferences under keys passed
 * through encodeKey: the encoded registration id under the encoded Config.keys[2], and a count
 * under the encoded app name. Messages go through GCMNotificationIntentService, and what it posts
 * is read back from Robolectric's shadow NotificationManager.
 */
package com.lornelin.khmerhoroscopecollection.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lornelin.khmerhoroscopecollection.MainActivity;
import com.lornelin.khmerhoroscopecollection.R;
import com.lornelin.khmerhoroscopecollection.Screens;
import com.lornelin.khmerhoroscopecollection.utils.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.HoroscopeServer;

/** Push registration and push messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final GcmRegistrar registrar = GcmRegistrar.getInstance();
	private HoroscopeServer server;

	@Before
	public void startServer() throws Exception {
		server = HoroscopeServer.start(0, "stubs/server/readings.txt");
		// The register URL is rebuilt from server.port(), so registration posts reach this test's
		// server.
		Config.keys[7] = "http://127.0.0.1:" + server.port() + "/register";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("gcm", Context.MODE_PRIVATE);
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Runs the message service on an intent with the given extras; returns the text it posted. */
	private String handle(Bundle extras) {
		// onHandleIntent is called directly, so handling runs on the test thread; the result is
		// null when nothing was posted, else the first notification's title, ": " and its text.
		Robolectric.buildService(GCMNotificationIntentService.class).create().get().onHandleIntent(new Intent().putExtras(extras));
		return notifications().isEmpty() ? null
				: notifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
						+ notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	@Test
	public void startRegistersOnceAndStoresTheId() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The request runs on its own thread and answers through the main looper, so waitFor keeps
		// idling the looper until the count key appears.
		Screens.waitFor(() -> prefs().contains(registrar.encodeKey(app.getString(R.string.app_name))));
		assertEquals(1, server.registrations.size());
		String nid = server.registrations.get(0).get("nid");
		// The server got a non-empty nid and dos "1"; preferences then hold the encoded id and a
		// count of 1.
		assertTrue(!nid.isEmpty());
		assertEquals("1", server.registrations.get(0).get("dos"));
		assertEquals(registrar.encodeKey(nid), prefs().getString(registrar.encodeKey(Config.keys[2]), ""));
		assertEquals(1, prefs().getInt(registrar.encodeKey(app.getString(R.string.app_name)), 0));

		// A second start, given 500 ms of real time for any background work and a looper idle to
		// deliver its answer, sends no second registration.
		Robolectric.buildActivity(MainActivity.class).setup();
		Thread.sleep(500);
		Screens.idle(10);
		assertEquals(1, server.registrations.size());
	}

	@Test
	public void idIsStoredOnlyWhenTheServerAnswersOne() {
		// a is the listener's response callback: "0" stores nothing, while " 1\n" stores the
		// encoded id, so the answer is trimmed before it is compared with 1.
		new RegisterResponseListener(registrar, app, "first").a("0");
		assertTrue(prefs().getAll().isEmpty());
		new RegisterResponseListener(registrar, app, "second").a(" 1\n");
		assertEquals(registrar.encodeKey("second"), prefs().getString(registrar.encodeKey(Config.keys[2]), ""));
	}

	@Test
	public void broadcastMessageBecomesANotificationThatOpensMain() throws Exception {
		// The broadcast's receiver only starts the service; Robolectric records the start instead
		// of running it, so the test builds the service from that intent and starts it itself.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("msg", "Your reading is ready").putExtra("title", "Daily");
		app.sendBroadcast(message);
		Screens.idle(10);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMNotificationIntentService.class.getName(), started.getComponent().getClassName());

		Robolectric.buildService(GCMNotificationIntentService.class, started).create().startCommand(0, 1);
		// The posted notification may appear only after handling on another thread, so the looper
		// is idled until it shows up.
		Screens.waitFor(() -> !notifications().isEmpty());
		Notification notification = notifications().get(0);
		assertEquals("Daily", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your reading is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the notification opens MainActivity with a "notificationIntent" extra whose
		// value is the same string.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
		assertEquals("notificationIntent", opens.getStringExtra("notificationIntent"));
	}

	@Test
	public void messageWithoutTitleIsTitledWithTheAppName() {
		Bundle extras = new Bundle();
		extras.putString("msg", "Hello");
		// With no title extra, the app name becomes the title.
		assertEquals(app.getString(R.string.app_name) + ": Hello", handle(extras));
	}

	@Test
	public void sendErrorAndDeletedMessagesGiveTheirNotices() {
		Bundle extras = new Bundle();
		extras.putString("message_type", "send_error");
		// Each error type gives a fixed notice followed by the string form of the message's
		// extras.
		assertTrue(handle(extras).contains(": Send error: Bundle["));
		extras.putString("message_type", "deleted_messages");
		assertTrue(handle(extras).contains(": Deleted messages on server: Bundle["));
	}

	@Test
	public void emptyExtrasPostNothing() {
		// With neither msg nor message_type nothing is posted, so handle gives null.
		assertEquals(null, handle(new Bundle()));
	}
}
