/*
 * Checks that Config.keys is already filled when the application is up, that the launcher entry is
 * the splash screen, and that the splash starts MainActivity and finishes itself only once its
 * delay has passed.
 */
package com.lornelin.khmerhoroscopecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lornelin.khmerhoroscopecollection.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher splash opens MainActivity after its delay; AppController filled the keys. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensMainActivityAfterItsDelay() {
		// These keys are set before the splash is even built; index 8 is the extra name PushTest
		// finds on the notification's intent.
		assertEquals("notificationIntent", Config.keys[8]);
		assertEquals("http://127.0.0.1:8089/daily", Config.keys[3]);
		assertEquals("http://127.0.0.1:8089/register", Config.keys[7]);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		// Nothing is started at 1900 ms and 100 ms more starts MainActivity, so the splash delay
		// is over 1900 and at most 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
