package com.lornelin.khmerhoroscopecollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: drives the app's screens the way a user does. */
public final class Screens {

	private Screens() {
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(10);
		}
	}

	/** MainActivity after its first section has filled the list. */
	public static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(350);
		return main;
	}

	/** Taps a drawer section and waits out its delay. */
	public static void tapSection(MainActivity main, int section) {
		main.drawerListView.performItemClick(null, section, section);
		idle(350);
	}

	/** Taps a row of the main list and opens the activity it starts. */
	public static <T extends Activity> T tapRow(MainActivity main, int row, Class<T> expected) {
		main.horoscopeListView.performItemClick(null, row, row);
		return open(main, expected);
	}

	/** Opens the activity that the given one started last. */
	public static <T extends Activity> T open(Activity from, Class<T> expected) {
		Intent started = shadowOf(from).getNextStartedActivity();
		if (!started.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("started " + started.getComponent().getClassName());
		}
		return Robolectric.buildActivity(expected, started).setup().get();
	}
}
