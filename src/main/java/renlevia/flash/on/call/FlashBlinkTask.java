/*
 * Opens the camera into the static field shared with SMSReceiverBroadcast, stores its parameters
 * on the receiver and blinks the torch flashesPerMessage times, then stops, releases and clears
 * the camera.
 */
package renlevia.flash.on.call;

import android.hardware.Camera;

class FlashBlinkTask implements Runnable {

	final SMSReceiverBroadcast receiver;

	FlashBlinkTask(SMSReceiverBroadcast receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {

		SMSReceiverBroadcast.camera = Camera.open();
		receiver.cameraParams = SMSReceiverBroadcast.camera.getParameters();
		SMSReceiverBroadcast.camera.startPreview();

		// Each pass toggles the torch twice, giving one on/off blink.
		for (int i = 0; i < receiver.flashesPerMessage; i++) {
			receiver.toggleTorch();

			try {
				// Each half of a blink waits 200 ms, so 3 flashes take about 1.2 seconds.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			receiver.toggleTorch();

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

		SMSReceiverBroadcast.camera.stopPreview();
		SMSReceiverBroadcast.camera.release();
		SMSReceiverBroadcast.camera = null;

	}
}
