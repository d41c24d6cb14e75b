package renlevia.flash.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renlevia.flash.on.call.MainActivityTest.prefs;

import android.hardware.Camera;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TorchShadow.class)
public class FlashBlinkServiceTest {

	@Before
	public void clearTorch() {
		TorchShadow.flashModes.clear();
		TorchShadow.lastOpened = null;
	}

	static final String ON = Camera.Parameters.FLASH_MODE_TORCH, OFF = Camera.Parameters.FLASH_MODE_OFF;

	@Test
	public void blinksCyclesUntilDestroyed() {
		prefs().edit().putInt("FLASHES_PER_INTERVAL", 2).putInt("FLASHING_SPEED", 1).commit();
		// create() would idle the main looper, which the reposting cycle never leaves
		ServiceController<FlashBlinkService> controller = Robolectric.buildService(FlashBlinkService.class);
		controller.get().onCreate();
		assertEquals(Arrays.asList(ON, OFF, ON, OFF), TorchShadow.flashModes);
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(8, TorchShadow.flashModes.size());
		// not destroy(): its idling would never end if a cycle stayed queued
		controller.get().onDestroy();
		assertTrue(((ShadowCamera) Shadow.extract(TorchShadow.lastOpened)).isReleased());
		assertNull(FlashBlinkService.camera);
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		assertEquals(8, TorchShadow.flashModes.size());
	}

	@Test
	public void doesNotBlinkWithMainOrCallSwitchOff() {
		for(String key : new String[] {"CheckBoxMain", "CheckBoxCall"}) {
			prefs().edit().clear().putBoolean(key, false).commit();
			ServiceController<FlashBlinkService> controller = Robolectric.buildService(FlashBlinkService.class);
			controller.get().onCreate();
			controller.destroy();
			assertEquals(key, Collections.emptyList(), TorchShadow.flashModes);
		}
	}
}
