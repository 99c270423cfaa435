/*
 * Runs the app under Robolectric from the splash screen to the main screen, against a
 * HoroscopeServer on port 8089. It then prints the screen's class, the action bar title and the
 * rows of both lists, and draws the window into a PNG. Native graphics mode lets the views render
 * real pixels into the bitmap.
 */
package com.lornelin.khmerhoroscopecollection;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.HoroscopeServer;

/**
 * The start command (README): starts the server stand-in, then the app in its host from
 * SplashScreenActivity, prints what MainActivity shows and saves it to target/main-screen.png.
 * Not named like a test, so the suite does not run it; run by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		HoroscopeServer server = HoroscopeServer.start(8089, "stubs/server/readings.txt");
		try {
			SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
			// Advancing the main looper 3 seconds passes the splash's 2-second delay, so the
			// posted navigation runs and records the next started activity.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Intent next = shadowOf(splash).getNextStartedActivity();
			// Robolectric records the start without launching it, so MainActivity is built from
			// the captured intent.
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

			System.out.println("Screen: " + main.getLocalClassName());
			System.out.println("Action bar title: " + main.getActionBar().getTitle());
			System.out.println("Drawer sections:");
			printRows(main.drawerListView);
			System.out.println("Main list:");
			printRows(main.horoscopeListView);

			View screen = main.getWindow().getDecorView();
			// The bitmap takes the decor view's laid-out size; a zero width or height would make
			// createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Saved target/main-screen.png");
		} finally {
			// The server stops even when a step fails, which frees port 8089 for the next run.
			server.stop();
		}
	}

	private static void printRows(ListView list) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("  " + list.getAdapter().getItem(i));
		}
	}
}
