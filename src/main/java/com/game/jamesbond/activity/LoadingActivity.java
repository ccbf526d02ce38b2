/*
 * Shows a horizontal progress dialog that cannot be cancelled. A worker thread then asks for
 * GameActivity, advances the bar in two 250 ms steps and dismisses the dialog. Dialog changes are
 * posted through a Handler made on the main thread, because the worker thread must not touch
 * views.
 */
package com.game.jamesbond.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class LoadingActivity extends Activity implements Runnable{

	private Handler handler;
	private Thread thread;
	private Intent gameIntent;
	private ProgressDialog progressDialog;
	int counter = 0;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("James Bond: The Card Game");
		progressDialog.setMessage("Loading James Bond, please wait...");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.show();
		
		handler = new Handler();
		thread = new Thread(this, "ProgressDialogThread");
		thread.start();
		
	}

	@Override
	public void run() {
		// The game launch is requested before the delay loop, not after it.
		gameIntent = new Intent(LoadingActivity.this, GameActivity.class);
		startActivity(gameIntent);
		try {
			// wait() needs the monitor of the object it is called on, so the loop holds thread's
			// lock and uses wait(250) as a 250 ms pause.
			synchronized (thread) {
				// counter goes 0 to 1 to 2, so two ticks run. Each posted task reads counter when
				// it runs, so the bar shows 20 or 40 of 100.
				while (counter <=1) {
					thread.wait(250);
					counter++;
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							progressDialog.setProgress(counter * 20);
						}
					});
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		synchronized (thread) {
			thread.interrupt();
		}
		// dismiss the progress bar when the loading process is done
		handler.post(new Runnable() {

			@Override
			public void run() {
				progressDialog.dismiss();
			}
		});
	}
}
