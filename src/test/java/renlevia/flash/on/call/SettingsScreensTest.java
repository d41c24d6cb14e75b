/*
 * Checks the two settings screens. Each FlashSettings seek bar must open at its stored or default
 * value, write every move to its key and show the new number in its count view. Each ModesSettings
 * box must restore, store and flip its mode key with the check2 and uncheck2 drawables. Back must
 * finish both screens.
 */
package renlevia.flash.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renlevia.flash.on.call.MainActivityTest.assertBox;
import static renlevia.flash.on.call.MainActivityTest.prefs;

import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	/** Checks a bar and its count, then moves the bar and checks what is stored and shown. */
	static void assertBar(FlashSettings activity, int bar, int count, String key, int start) {
		SeekBar seekBar = (SeekBar) activity.findViewById(bar);
		TextView countView = (TextView) activity.findViewById(count);
		// start is the value shown with nothing stored: 50 for speed, 5 flashes per interval, 3
		// per message.
		assertEquals(start, seekBar.getProgress());
		assertEquals(start + "", countView.getText().toString());
		// setProgress from code still calls the bar's change listener, so the screen must store
		// and show a move that was not made by the user.
		seekBar.setProgress(start + 7);
		// The -1 default fails the check if nothing was written.
		assertEquals(start + 7, prefs().getInt(key, -1));
		assertEquals(start + 7 + "", countView.getText().toString());
	}

	@Test
	public void flashSettingsBarsStartAtStoredValuesAndStoreMoves() {
		FlashSettings activity = Robolectric.buildActivity(FlashSettings.class).setup().get();
		assertBar(activity, R.id.seekBarInterval, R.id.flashes_interval_count, "FLASHING_SPEED", 50);
		assertBar(activity, R.id.seekBarAmount, R.id.flashes_amount_count, "FLASHES_PER_INTERVAL", 5);
		assertBar(activity, R.id.SMSseekBarAmount, R.id.sms_flashes_amount_count, "FLASHES_PER_MESSAGE", 3);
		// the next visit starts from what was stored
		activity = Robolectric.buildActivity(FlashSettings.class).setup().get();
		// 12 is the 5 + 7 stored by the second assertBar call.
		assertEquals(12, ((SeekBar) activity.findViewById(R.id.seekBarAmount)).getProgress());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	static void assertMode(ModesSettings activity, int id, boolean checked) {
		assertBox(activity, id, checked, checked ? R.drawable.check2 : R.drawable.uncheck2);
	}

	@Test
	public void modeSwitchesRestoreAndFlip() {
		// the main screen ran first, so the mode keys are unset and read as on
		prefs().edit().putBoolean("firstTime", true).commit();
		ModesSettings activity = Robolectric.buildActivity(ModesSettings.class).setup().get();
		String[] keys = {"ModeNormal", "ModeSilent", "ModeVibrate"};
		int[] ids = {R.id.checkBoxNormal, R.id.checkBoxSilent, R.id.checkBoxVibrate};
		// keys and ids line up by index. Each box is checked on, clicked off and clicked on again,
		// with the stored value and the drawable checked each time.
		for(int i = 0; i < ids.length; i++) {
			assertMode(activity, ids[i], true);
			activity.findViewById(ids[i]).performClick();
			assertFalse(keys[i], prefs().getBoolean(keys[i], true));
			assertMode(activity, ids[i], false);
			activity.findViewById(ids[i]).performClick();
			assertTrue(keys[i], prefs().getBoolean(keys[i], false));
			assertMode(activity, ids[i], true);
		}
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void modeSwitchesRestoreStoredOff() {
		// Only Silent is stored off; Normal stays unset and must show as on.
		prefs().edit().putBoolean("firstTime", true).putBoolean("ModeSilent", false).commit();
		ModesSettings activity = Robolectric.buildActivity(ModesSettings.class).setup().get();
		assertMode(activity, R.id.checkBoxNormal, true);
		assertMode(activity, R.id.checkBoxSilent, false);
	}
}
