package com.game.jamesbond.view;

import android.os.Handler;

public class DealThread implements Runnable {

	private JamesBondView view;
	public int i;

	public DealThread(JamesBondView view) {
		this.view = view;
		i = 28;
	}

	/**
	 * This runs 28 steps, 150 ms apart: 24 dealt cards, then 4 lay-pile cards, then the
	 * round-start check.
	 */
	public void run() {
		if (i < 5) {
			view.drawLayPileCard();
		} else {
			view.dealSingleCard();
		}
		i--;
		if(i>0){
			Handler handler = new Handler();
			handler.postDelayed(this, 150);
		}
		else {
			view.checkStartRound();
		}
	}
}
