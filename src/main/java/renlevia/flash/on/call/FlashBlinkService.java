package renlevia.flash.on.call;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

/**
 * Blinks the camera torch while a call rings. It is not bound and is driven only by start and stop
 * from the call receiver.
 */
public class FlashBlinkService extends Service{
	
	//the torch state
	private boolean torchOn;
	
	//the camera interface
	static Camera camera = null;
	/**
	 * Filled in by the blink runnable after it opens the camera. toggleTorch needs both camera and
	 * parameters set first.
	 */
	Camera.Parameters cameraParams;
	
	//the default flash values
	private final int defaultFlashesPerInterval = 5;
	/**
	 * Milliseconds per torch state, used when FLASHING_SPEED is unset.
	 */
	private final int defaultFlashingSpeed = 50;
	
	//the Flash variables
	int flashesPerInterval;
	int flashingSpeed;
	
	//handler on its own thread, so the sleeps of a blink cycle keep off the main thread
	final HandlerThread blinkThread = new HandlerThread("FlashBlink");
	Handler handler;
	
	//flash blink runnable
	 Runnable blinkRunnable = new BlinkRunnable(this);

		
	 //no use
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		
		super.onCreate();
		blinkThread.start();
		handler = new Handler(blinkThread.getLooper());
		
		//get the preferences values
		SharedPreferences settings = getSharedPreferences("FlashOnCallPrefsFile", Context.MODE_PRIVATE);
		// Read once per service creation, so changed settings apply only from the next start.
		flashesPerInterval = settings.getInt("FLASHES_PER_INTERVAL", defaultFlashesPerInterval);
		flashingSpeed = settings.getInt("FLASHING_SPEED", defaultFlashingSpeed);
		
		
		boolean flashOnCallAllowedMain = settings.getBoolean("CheckBoxMain", true);
		boolean flashOnCallAllowedCall = settings.getBoolean("CheckBoxCall", true);
		// Blinking needs both the main switch and the call switch. A missing preference counts as
		// enabled.
		if(flashOnCallAllowedMain && flashOnCallAllowedCall)
			startBlinking();
	}
	
	
	public void startBlinking() {
		// The first cycle is posted, so it runs on the blink thread and onCreate returns at once.
		handler.post(blinkRunnable);
	}
	
	private void releaseCamera(Camera camera) {
		// No camera was opened when the main or call switch was off.
		if(camera != null) {
			camera.release();
			FlashBlinkService.camera = null;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Removing the posted runnable stops cycles that are queued but have not run yet. The camera
		// is released on the blink thread after a running cycle ends, then the thread stops and
		// drops that cycle's repost.
		handler.removeCallbacks(blinkRunnable);
		handler.post(() -> {
			releaseCamera(camera);
			blinkThread.quit();
		});
	}
	
	
	//toggle the torch
	final void toggleTorch() {
		// torchOn starts false, so the first call turns the torch on. Calls must come in pairs to
		// leave it off.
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
