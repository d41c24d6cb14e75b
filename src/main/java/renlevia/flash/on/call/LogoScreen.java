package renlevia.flash.on.call;

import android.app.Activity;
import android.os.Bundle;

/**
 * Splash screen. The timer thread opens the main screen and finishes this one.
 */
public class LogoScreen extends Activity {

	//the splash timer, stopped if this screen goes before it ends
	LogoTimerThread timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo_screen);
		
		//start the splash timer thread
		timer = new LogoTimerThread(this);
		timer.start();
				

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A screen left by back, or recreated on rotation, opens no main screen; a new one starts
		// its own timer.
		timer.interrupt();
	}

}
