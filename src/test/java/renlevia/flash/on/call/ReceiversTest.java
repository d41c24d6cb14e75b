/*
 * Sends phone-state and SMS broadcasts to the app's receivers. Every phone state must stop the
 * blink service, and only ringing, in a ringer mode whose Mode switch is on, may start it again.
 * An SMS must blink the torch the stored number of times unless the Message or Main switch is off.
 * TorchShadow records the torch and is cleared before each test.
 */
package renlevia.flash.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static renlevia.flash.on.call.FlashBlinkServiceTest.OFF;
import static renlevia.flash.on.call.FlashBlinkServiceTest.ON;
import static renlevia.flash.on.call.MainActivityTest.prefs;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchShadow.class)
public class ReceiversTest {

	/**
	 * JUnit makes a new instance for each test, so each test reads its own application and shadow.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	final ShadowApplication shadowApp = shadowOf(app);

	@Before
	public void clearTorch() {
		TorchShadow.flashModes.clear();
	}

	/** Sends a phone state broadcast in the given ringer mode; returns the service name started, or null. */
	String call(String state, int ringerMode) {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(ringerMode);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
		// Receivers run on the main looper, so it is idled before reading which services were
		// stopped or started.
		shadowOf(Looper.getMainLooper()).idle();
		// Every state, ringing included, must stop the service first; getNextStoppedService
		// removes that record.
		assertEquals(FlashBlinkService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
		// getNextStartedService also removes what it returns, so each call sees only its own
		// broadcast's start.
		Intent started = shadowApp.getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void ringingStartsBlinkServiceAndOtherStatesStopIt() {
		assertEquals(FlashBlinkService.class.getName(), call(TelephonyManager.EXTRA_STATE_RINGING, AudioManager.RINGER_MODE_NORMAL));
		assertNull(call(TelephonyManager.EXTRA_STATE_IDLE, AudioManager.RINGER_MODE_NORMAL));
		assertNull(call(TelephonyManager.EXTRA_STATE_OFFHOOK, AudioManager.RINGER_MODE_NORMAL));
	}

	@Test
	public void ringingFollowsTheCurrentModesSwitch() {
		// With Normal and Vibrate stored off and Silent unset, only a silent ringer should start
		// blinking.
		prefs().edit().putBoolean("ModeNormal", false).putBoolean("ModeVibrate", false).commit();
		assertNull(call(TelephonyManager.EXTRA_STATE_RINGING, AudioManager.RINGER_MODE_NORMAL));
		assertNull(call(TelephonyManager.EXTRA_STATE_RINGING, AudioManager.RINGER_MODE_VIBRATE));
		assertEquals(FlashBlinkService.class.getName(), call(TelephonyManager.EXTRA_STATE_RINGING, AudioManager.RINGER_MODE_SILENT));
		// The changed switches must take effect on the very next broadcast, so the receiver has to
		// read them each time.
		prefs().edit().putBoolean("ModeVibrate", true).putBoolean("ModeSilent", false).commit();
		assertEquals(FlashBlinkService.class.getName(), call(TelephonyManager.EXTRA_STATE_RINGING, AudioManager.RINGER_MODE_VIBRATE));
		assertNull(call(TelephonyManager.EXTRA_STATE_RINGING, AudioManager.RINGER_MODE_SILENT));
	}

	static void sms() {
		// No message extras are attached; the test expects blinking from the action alone.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void smsBlinksStoredNumberOfTimes() {
		prefs().edit().putInt("FLASHES_PER_MESSAGE", 2).commit();
		sms();
		// 2 stored flashes give two on/off pairs, four modes, which must all be recorded by the
		// time sms returns.
		assertEquals(Arrays.asList(ON, OFF, ON, OFF), TorchShadow.flashModes);
	}

	@Test
	public void smsDoesNotBlinkWithMessageOrMainSwitchOff() {
		for(String key : new String[] {"CheckBoxMessage", "CheckBoxMain"}) {
			// clear() drops the previous pass's key, so only one switch is off in each pass.
			prefs().edit().clear().putBoolean(key, false).commit();
			sms();
			assertEquals(key, Collections.emptyList(), TorchShadow.flashModes);
		}
	}
}
