/*
 * Drives MainActivity and checks its three switches against the preferences file, both the value
 * stored and the drawable each box shows. prefs, assertBox and start are shared with the other
 * test classes, which seed or read settings through them. The tests cover the first run storing
 * every switch on, later runs restoring stored values, clicks flipping each switch, the two
 * buttons opening the settings screens, and the back button's rate dialog with its three buttons.
 */
package renlevia.flash.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Opens the same file name in private mode, so values written here are the ones a screen reads
	 * when it starts.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
	}

	/** The box's checked state and the drawable it shows. */
	static void assertBox(Activity activity, int id, boolean checked, int drawable) {
		CheckBox box = (CheckBox) activity.findViewById(id);
		assertEquals(checked, box.isChecked());
		// getCreatedFromResId gives the resource the background was loaded from, so a background
		// set any other way fails this check.
		assertEquals(drawable, shadowOf(box.getBackground()).getCreatedFromResId());
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void firstRunStoresAndShowsAllSwitchesOn() {
		MainActivity activity = start();
		// The false default makes a missing key fail, so the first run must have written
		// firstTime.
		assertTrue(prefs().getBoolean("firstTime", false));
		for(String key : new String[] {"CheckBoxMain", "CheckBoxCall", "CheckBoxMessage"})
			assertTrue(key, prefs().getBoolean(key, false));
		assertBox(activity, R.id.checkBox, true, R.drawable.on);
		assertBox(activity, R.id.checkBoxCall, true, R.drawable.check);
		assertBox(activity, R.id.checkBoxMessage, true, R.drawable.check);
	}

	@Test
	public void laterRunRestoresStoredStates() {
		// Marking the first run as done keeps the stored values from being overwritten.
		// CheckBoxCall is left unset to cover its default.
		prefs().edit().putBoolean("firstTime", true).putBoolean("CheckBoxMain", false)
			.putBoolean("CheckBoxMessage", false).commit();
		MainActivity activity = start();
		assertBox(activity, R.id.checkBox, false, R.drawable.off);
		// an unset switch reads as on
		assertBox(activity, R.id.checkBoxCall, true, R.drawable.check);
		assertBox(activity, R.id.checkBoxMessage, false, R.drawable.uncheck);
	}

	/** Clicks a switch twice: it turns off, then on again, both stored and shown. */
	static void assertFlips(int id, String key, int onDrawable, int offDrawable) {
		// start runs the first-run path, so the switch begins on before the first click.
		MainActivity activity = start();
		activity.findViewById(id).performClick();
		// The default is true here and false at the next check, so an absent key fails both times
		// and the value must really have been written.
		assertFalse(key, prefs().getBoolean(key, true));
		assertBox(activity, id, false, offDrawable);
		activity.findViewById(id).performClick();
		assertTrue(key, prefs().getBoolean(key, false));
		assertBox(activity, id, true, onDrawable);
	}

	@Test
	public void mainSwitchFlips() {
		assertFlips(R.id.checkBox, "CheckBoxMain", R.drawable.on, R.drawable.off);
	}

	@Test
	public void callSwitchFlips() {
		assertFlips(R.id.checkBoxCall, "CheckBoxCall", R.drawable.check, R.drawable.uncheck);
	}

	@Test
	public void messageSwitchFlips() {
		assertFlips(R.id.checkBoxMessage, "CheckBoxMessage", R.drawable.check, R.drawable.uncheck);
	}

	@Test
	public void buttonsOpenSettingsScreens() {
		MainActivity activity = start();
		activity.findViewById(R.id.FlashSettingsbtn).performClick();
		// getNextStartedActivity removes the intent it returns, so the next check sees only the
		// second button's start.
		assertEquals(FlashSettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.ModesbtnSettings).performClick();
		assertEquals(ModesSettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Presses back, checks the dialog, and clicks one of its buttons. */
	static void backAndClick(MainActivity activity, int button) {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Idling the main looper runs any work the click posted before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backOpensRateDialog() {
		MainActivity activity = start();
		backAndClick(activity, DialogInterface.BUTTON_POSITIVE);
		// The positive button must open this app's store page as a market URI.
		assertEquals("market://details?id=renlevia.flash.on.call", shadowOf(activity).getNextStartedActivity().getDataString());
		backAndClick(activity, DialogInterface.BUTTON_NEGATIVE);
		// The negative button must open a store search; only the prefix is fixed.
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q="));
		// Neither rating button may close the screen; only the neutral one does.
		assertFalse(activity.isFinishing());
		backAndClick(activity, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateWithoutStoreAppShowsToastInsteadOfCrashing() {
		// With checkActivities on, Robolectric throws from startActivity when no activity resolves
		// the intent, as on a device without a store app. The screen must catch this and show the
		// toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity activity = start();
		backAndClick(activity, DialogInterface.BUTTON_POSITIVE);
		assertEquals("No store app found", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
