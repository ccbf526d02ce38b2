/*
 * Title screen. It creates a TitleView and gives it a Media sound manager with sound turned off.
 * It shows the view full screen over bg_graphic and closes on back.
 */
package com.game.jamesbond.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.game.jamesbond.R;
import com.game.jamesbond.view.TitleView;

public class MainActivity extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleView tView= new TitleView(this);
		tView.sounds= new Media(this);
		// enabled is false when init() runs, so no SoundPool is built and playSound does nothing
		// until setEnabled(true) and reInit() are called.
		tView.sounds.setEnabled(false);
		tView.sounds.init();
		tView.setBackgroundResource(R.drawable.bg_graphic);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(tView);
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyHandled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes this screen and reports the key as handled.
			this.finish();
			keyHandled = true;
		} else {
			keyHandled = super.onKeyDown(keyCode, event);
		}
		return keyHandled;
	}
	
	
	
}
