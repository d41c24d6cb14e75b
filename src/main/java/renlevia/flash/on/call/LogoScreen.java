package renlevia.flash.on.call;

import android.app.Activity;
import android.os.Bundle;

/**
 * Splash screen. The timer thread opens the main screen and finishes this one.
 */
public class LogoScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo_screen);
		
		//start the splash timer thread
		new LogoTimerThread(this).start();
				

	}

}
