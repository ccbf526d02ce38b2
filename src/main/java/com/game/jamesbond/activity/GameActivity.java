/*
 * Runs the game screen. It builds a JamesBondView with the play background and shows it full
 * screen with no title bar. It passes back and home key presses, and the activity's pause and
 * resume, on to that view.
 */
package com.game.jamesbond.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.game.jamesbond.R;
import com.game.jamesbond.view.JamesBondView;

public class GameActivity extends Activity{
	private JamesBondView jView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		jView = new JamesBondView(this);
		jView.setBackgroundResource(R.drawable.play_bg);
		// The window feature has to be requested before setContentView, or Android throws once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(jView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays false for back and home, so only other keys report the superclass's result.
		boolean keyHandled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			jView.notifyBackPressed();
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			jView.notifyHomePressed();
		} else {
			keyHandled = super.onKeyDown(keyCode, event);
		}
		return keyHandled;
	}

	@Override
	public void onPause() {
		super.onPause();
		jView.notifyHomePressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		jView.notifyResume();
	}
	
}
