/*
 * Starts or stops FlashBlinkService from phone-state broadcasts. A ringing call starts it when the
 * preference switch for the current ringer mode is on, and any broadcast that starts nothing stops
 * it.
 */
package renlevia.flash.on.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

public class CallReceiverBroadcast extends BroadcastReceiver{
	public CallReceiverBroadcast() {
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_RINGING)) {
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			SharedPreferences prefs = context.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
			// Each ringer mode is paired with its own key, which defaults to on. Example: with the
			// ringer silent and "ModeSilent" stored false, no branch matches, so control falls
			// through to the stop below.
			if(prefs.getBoolean("ModeNormal", true) && am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				//Start Flash Service
				context.stopService(new Intent(context, FlashBlinkService.class));
				// The stop just above ends any running instance, so this start creates a fresh one
				// whose onCreate rereads the flash settings and the main and call switches.
				context.startService(new Intent(context, FlashBlinkService.class));
				return;
			} else if (prefs.getBoolean("ModeSilent", true) && am.getRingerMode() == AudioManager.RINGER_MODE_SILENT){
				context.stopService(new Intent(context, FlashBlinkService.class));
				context.startService(new Intent(context, FlashBlinkService.class));
				return;
			} else if (prefs.getBoolean("ModeVibrate", true) && am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				context.stopService(new Intent(context, FlashBlinkService.class));
				context.startService(new Intent(context, FlashBlinkService.class));
				return;
			}
		}
		
		// Reached for idle, off-hook and unmatched ringing alike. Both branches stop the service,
		// and its onDestroy removes queued blink cycles and releases the camera on its blink
		// thread.
		if(intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_IDLE) || 
				intent.getStringExtra(TelephonyManager.EXTRA_STATE).equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
			context.stopService(new Intent(context, FlashBlinkService.class));
		} else {
			context.stopService(new Intent(context, FlashBlinkService.class));
		}
	}

}
