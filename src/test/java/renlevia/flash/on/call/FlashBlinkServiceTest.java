/*
 * Runs the blink service against TorchShadow, which records every flash mode the camera is given.
 * One test lets the service blink at two flashes per interval until two whole cycles are recorded,
 * then destroys it. It then checks that the thread stopped, that the camera was set only off the
 * main thread, and that the camera was released and cleared. The other test checks that a Main or
 * Call switch stored as off keeps the torch dark.
 */
package renlevia.flash.on.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renlevia.flash.on.call.MainActivityTest.prefs;

import android.hardware.Camera;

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

	/**
	 * TorchShadow keeps its record in static fields that outlive each test, so they are emptied
	 * first.
	 */
	@Before
	public void clearTorch() {
		TorchShadow.flashModes.clear();
		TorchShadow.lastOpened = null;
		TorchShadow.setOnMainThread = false;
	}

	static final String ON = Camera.Parameters.FLASH_MODE_TORCH, OFF = Camera.Parameters.FLASH_MODE_OFF;

	@Test
	public void blinksCyclesOffTheMainThreadUntilDestroyed() throws InterruptedException {
		prefs().edit().putInt("FLASHES_PER_INTERVAL", 2).putInt("FLASHING_SPEED", 1).commit();
		FlashBlinkService service = Robolectric.buildService(FlashBlinkService.class).get();
		service.onCreate();
		// Polls for at most 500 × 10 ms, about 5 s, until eight modes arrive: two cycles of two
		// on/off pairs. It goes on even with fewer, and the assertions then fail.
		for(int i = 0; i < 500 && TorchShadow.flashModes.size() < 8; i++)
			Thread.sleep(10);
		service.onDestroy();
		// The 5000 ms bound makes a thread that ignores onDestroy fail the next assertion instead
		// of hanging the run.
		service.blinkThread.join(5000);
		assertFalse(service.blinkThread.isAlive());
		assertFalse(TorchShadow.setOnMainThread);
		// Only the first eight are compared, as the thread may finish more cycles before it sees
		// onDestroy.
		assertEquals(Arrays.asList(ON, OFF, ON, OFF, ON, OFF, ON, OFF), TorchShadow.flashModes.subList(0, 8));
		// whole cycles only, ending with the torch off
		assertEquals(0, TorchShadow.flashModes.size() % 4);
		assertTrue(((ShadowCamera) Shadow.extract(TorchShadow.lastOpened)).isReleased());
		assertNull(FlashBlinkService.camera);
	}

	@Test
	public void doesNotBlinkWithMainOrCallSwitchOff() {
		for(String key : new String[] {"CheckBoxMain", "CheckBoxCall"}) {
			// clear() drops the previous pass's key, so only one switch is off in each pass.
			prefs().edit().clear().putBoolean(key, false).commit();
			ServiceController<FlashBlinkService> controller = Robolectric.buildService(FlashBlinkService.class);
			controller.get().onCreate();
			controller.destroy();
			assertEquals(key, Collections.emptyList(), TorchShadow.flashModes);
		}
	}
}
