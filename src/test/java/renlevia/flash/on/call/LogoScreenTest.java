/*
 * Checks the splash screen: it must show the app name, wait on its timer thread at least three
 * seconds, then finish and start MainActivity. When it is recreated during the wait, the old and
 * new timers together must still start the main screen only once.
 */
package renlevia.flash.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogoScreenTest {

	@Test
	public void splashOpensMainScreenAfterThreeSeconds() throws InterruptedException {
		// Taken before setup so the measured span covers the whole wait; 3_000_000_000 ns is 3 s.
		long start = System.nanoTime();
		LogoScreen logo = Robolectric.buildActivity(LogoScreen.class).setup().get();
		ViewGroup content = (ViewGroup) logo.findViewById(android.R.id.content);
		assertEquals(logo.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
		// Joining with a 5000 ms bound waits for the timer to end without hanging if it never
		// does.
		logo.timer.join(5000);
		assertTrue(System.nanoTime() - start >= 3_000_000_000L);
		assertTrue(logo.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashRecreatedDuringWaitOpensMainScreenOnce() throws InterruptedException {
		ActivityController<LogoScreen> controller = Robolectric.buildActivity(LogoScreen.class).setup();
		LogoTimerThread left = controller.get().timer;
		// Recreating replaces the activity and its timer, so left keeps hold of the first thread
		// and both can be joined.
		controller.recreate();
		left.join(5000);
		controller.get().timer.join(5000);
		assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// Null here means no second start was queued.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
