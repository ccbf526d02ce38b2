/*
 * Plays one computer turn: unless the round is won, the bot player makes a play with its hand and
 * the lay pile, then the view redraws, plays a sound and checks for a bot win.
 */
package com.game.jamesbond.view;

import com.game.jamesbond.activity.Media;
import com.game.jamesbond.card.Card;

import java.util.List;

public class BotPlayThread implements Runnable {

	private volatile boolean execute;
	private JamesBondView view;

	public BotPlayThread(JamesBondView view) {
		this.view = view;
	}

	public void run() {
		List<Card> oppHand = view.getOppHand();
		List<Card> layPile = view.getLayPile();

		// Loops at most once, since execute is cleared after the turn; if startExecuting is not
		// called first, nothing runs.
		while (execute) {
			try {
				if (!view.roundWin) {
					view.compPlayer.makePlay(oppHand, layPile);
					view.invalidate();
					view.sounds.playSound(Media.SOUND_CARD_PLACE);
					view.checkWinComp();
				}
			} catch (Exception e) {
				e.printStackTrace();
				execute = false;
				break;
			}
			execute = false;
		}
	}

	public void stopExecuting() {
		execute = false;
	}

	public void startExecuting() {
		execute = true;
	}

	public boolean isRunning() {
		return execute;
	}

}
