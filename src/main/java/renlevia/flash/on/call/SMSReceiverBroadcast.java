/*
 * On each broadcast it receives, flashes the torch for an incoming message when both the message
 * and master switches are on, using the stored flash count. The count is put into
 * flashesPerMessage before blinkRunnable, which is built around this receiver, is run.
 */
package renlevia.flash.on.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;

public class SMSReceiverBroadcast extends BroadcastReceiver {

	//flash blink assets
	static Camera camera = null;
	Camera.Parameters cameraParams;
	
	//default flashes
	private final int defaultFlashesPerMessage = 3;
	
	//flashes per message
	int flashesPerMessage;
	
	
	//the torch state
	private boolean torchOn;
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		boolean SmsFlashes = prefs.getBoolean("CheckBoxMessage", true);
		boolean FlashOption = prefs.getBoolean("CheckBoxMain", true);
		if(SmsFlashes && FlashOption) {
			flashesPerMessage = prefs.getInt("FLASHES_PER_MESSAGE", defaultFlashesPerMessage);
			// Called directly rather than posted, so the whole blink sequence runs on the thread
			// that delivers onReceive and finishes before onReceive returns.
			blinkRunnable.run();
		}
	}
	
	
	//blink task
	Runnable blinkRunnable = new FlashBlinkTask(this);
	
	//toggle the torch
		final void toggleTorch() {
			// camera and cameraParams must be set before the first call. Each call flips torchOn
			// and applies the matching flash mode.
			if(torchOn) {
				cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(cameraParams);
				torchOn = false;
			} else {
				cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(cameraParams);
				torchOn = true;
			}
		}

}
