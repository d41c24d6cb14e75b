package renlevia.flash.on.call;

import android.hardware.Camera;

/**
 * One blink cycle for FlashBlinkService. It opens the camera, toggles the torch, releases the
 * camera, then posts itself again.
 */
class BlinkRunnable implements Runnable {

	final FlashBlinkService service;
	
	BlinkRunnable(FlashBlinkService serv) {
		service = serv;
	}
	

	@Override
	public void run() {
		FlashBlinkService.camera = Camera.open(); //create a camera assets
		service.cameraParams = FlashBlinkService.camera.getParameters();
		FlashBlinkService.camera.startPreview();
		// Each pass is on then off, so a cycle lasts 2 × flashesPerInterval × flashingSpeed ms.
		// With the defaults that is 2 × 5 × 50 = 500 ms.
		for(int i =0;i<service.flashesPerInterval;i++)
		{
			//toggle the torch
			service.toggleTorch();
			try {
				Thread.sleep(service.flashingSpeed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			//toggle it back
			service.toggleTorch();
			try {
				Thread.sleep(service.flashingSpeed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		FlashBlinkService.camera.stopPreview();
		// The camera is released before the repost so the next cycle can open it again. Cycles
		// repeat until onDestroy removes the callback and stops the blink thread.
		FlashBlinkService.camera.release();
		
		//schedule the next blink cycle
		service.handler.post(service.blinkRunnable);
		
	}

}
