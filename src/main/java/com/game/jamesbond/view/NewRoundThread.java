/*
 * Runnable that starts a new round on the view when run.
 */
package com.game.jamesbond.view;

public class NewRoundThread implements Runnable {
	private JamesBondView view;

	public NewRoundThread(JamesBondView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.newRound();
	}

}
