/*
 * Prints a text picture of the launch: the splash title, then the main screen's three switches and
 * two buttons.
 */
package renlevia.flash.on.call;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not one of the tests (README: mvn -q test -Dtest=StartApp). Robolectric plays
 * Android's part: it launches LogoScreen, lets the splash run out, follows the intent it starts
 * into MainActivity and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws InterruptedException {
		LogoScreen logo = Robolectric.buildActivity(LogoScreen.class).setup().get();
		System.out.println(logo.getString(R.string.app_name) + " (splash)");
		Intent next;
		// The loop has no time limit; it waits for as long as the splash has started nothing.
		while((next = shadowOf(logo).getNextStartedActivity()) == null)
			Thread.sleep(100);
		// Building from the captured intent gives the main screen the same extras and data the
		// splash sent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		for(int id : new int[] {R.id.checkBox, R.id.checkBoxCall, R.id.checkBoxMessage}) {
			CheckBox box = (CheckBox) main.findViewById(id);
			// [x] marks a checked box and [ ] an unchecked one, followed by its label.
			System.out.println("[" + (box.isChecked() ? "x" : " ") + "] " + box.getText());
		}
		for(int id : new int[] {R.id.FlashSettingsbtn, R.id.ModesbtnSettings})
			System.out.println("(" + ((Button) main.findViewById(id)).getText() + ")");
	}
}
