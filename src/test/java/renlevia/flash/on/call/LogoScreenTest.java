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

@RunWith(RobolectricTestRunner.class)
public class LogoScreenTest {

	@Test
	public void splashOpensMainScreenAfterThreeSeconds() throws InterruptedException {
		LogoScreen logo = Robolectric.buildActivity(LogoScreen.class).setup().get();
		ViewGroup content = (ViewGroup) logo.findViewById(android.R.id.content);
		assertEquals(logo.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
		Thread.sleep(2500);
		assertNull(shadowOf(logo).getNextStartedActivity());
		for(int i = 0; i < 30 && !logo.isFinishing(); i++)
			Thread.sleep(100);
		assertTrue(logo.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
	}
}
