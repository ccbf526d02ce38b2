/*
 * Deals one step every 150 ms through a Handler: 28 steps, the last four drawing lay-pile cards,
 * then checks whether the round can start.
 */
package com.game.jamesbond.view;

import android.os.Handler;

public class DealThread implements Runnable {

	private JamesBondView view;
	public int stepsLeft;

	public DealThread(JamesBondView view) {
		this.view = view;
		stepsLeft = 28;
	}

	public void run() {
		if (stepsLeft < 5) {
			view.drawLayPileCard();
		} else {
			view.dealSingleCard();
		}
		stepsLeft--;
		if(stepsLeft>0){
			Handler handler = new Handler();
			handler.postDelayed(this, 150);
		}
		else {
			view.checkStartRound();
		}
	}
}
