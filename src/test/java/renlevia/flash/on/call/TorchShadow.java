package renlevia.flash.on.call;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Robolectric's camera shadow, also recording each flash mode the app sets: the torch as seen. */
@Implements(Camera.class)
public class TorchShadow extends ShadowCamera {

	static final List<String> flashModes = new ArrayList<>();
	static Camera lastOpened;

	@Implementation
	protected static Camera open() {
		lastOpened = ShadowCamera.open();
		return lastOpened;
	}

	@Implementation
	@Override
	protected void setParameters(Camera.Parameters parameters) {
		flashModes.add(parameters.getFlashMode());
		super.setParameters(parameters);
	}
}
