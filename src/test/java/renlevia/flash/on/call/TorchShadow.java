/*
 * Replaces Robolectric's camera shadow in tests that name it in @Config. It logs each flash mode
 * passed to setParameters and the camera last opened. Its static state is shared by every camera
 * and thread, so tests reset it in @Before.
 */
package renlevia.flash.on.call;

import android.hardware.Camera;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Robolectric's camera shadow, also recording each flash mode the app sets: the torch as seen. */
@Implements(Camera.class)
public class TorchShadow extends ShadowCamera {

	/**
	 * Synchronized because the blink thread adds modes while the test thread reads them.
	 */
	static final List<String> flashModes = Collections.synchronizedList(new ArrayList<>());
	static volatile Camera lastOpened;
	static volatile boolean setOnMainThread;

	@Implementation
	protected static Camera open() {
		lastOpened = ShadowCamera.open();
		return lastOpened;
	}

	@Implementation
	@Override
	protected void setParameters(Camera.Parameters parameters) {
		flashModes.add(parameters.getFlashMode());
		// |= keeps the flag set once any call has run on the main thread.
		setOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
		super.setParameters(parameters);
	}
}
