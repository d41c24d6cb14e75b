package renlevia.flash.on.call;

import android.content.Intent;

class LogoTimerThread extends Thread {
	
	final LogoScreen cont;
	long elapsedTime = 0;
	long duration = 3000;
	
	LogoTimerThread(LogoScreen context) {
		cont = context;
	}
	
	@Override
	public void run() {
		try {
		super.run();
		
		// 30 sleeps of 100 ms reach the 3000 ms duration.
		while(elapsedTime < duration) {
			sleep(100);
			elapsedTime += 100;
		}
		// Runs only after the full wait; an interrupted wait (the splash was left) opens nothing.
		cont.startActivity(new Intent(cont, MainActivity.class));
		cont.finish();
		
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
