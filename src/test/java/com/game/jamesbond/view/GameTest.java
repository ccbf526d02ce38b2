/*
 * Drives the whole game screen through GameActivity with Robolectric, advancing the main looper's
 * clock in place of real time. start sets a 99-round target so that one win never ends the game,
 * builds the activity, takes its JamesBondView and waits out the deal. The tests then check the
 * deal, a player's drag, the computer's timed swaps, a round win, the end-game dialog, and
 * pausing.
 */
package com.game.jamesbond.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.jamesbond.R;
import com.game.jamesbond.activity.GameActivity;
import com.game.jamesbond.activity.Media;
import com.game.jamesbond.card.Card;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game screen as GameActivity starts it, on hard, so that a dealt hand seldom wins at once.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Time allowed for the whole deal before a test goes on.
	 */
	private static final int DEAL = 28 * 150;
	/**
	 * Equal to JamesBondView's private constants of the same names; a change there must be copied
	 * here.
	 */
	private static final int BOT_INTERVAL = 2000;
	private static final int ROUND_PAUSE = 3000;

	private ActivityController<GameActivity> controller;
	private JamesBondView view;

	@Before
	public void start() {
		TitleView.difficulty = "hard";
		TitleView.roundChoice = 99;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		view = (JamesBondView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		deal();
	}

	private void deal() {
		idle(DEAL);
		// A dealt hand that wins at once is followed by another deal.
		while (view.roundWin) {
			idle(ROUND_PAUSE + DEAL);
		}
	}

	private void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private List<Card> table() {
		// A fresh list of the computer's hand followed by the lay pile. Card has no equals, so
		// comparing two such lists compares card identities, and any computer swap changes the
		// result.
		List<Card> cards = new ArrayList<Card>(view.getOppHand());
		cards.addAll(view.getLayPile());
		return cards;
	}

	private SoundPool soundPool() throws Exception {
		// Media keeps its SoundPool in a private field, read here by reflection so the shadow can
		// report which sounds were played.
		Field pool = Media.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return (SoundPool) pool.get(view.sounds);
	}

	/** Four nines in the computer's first pile. */
	private void computerWins() {
		for (int i = 0; i < 4; i++) {
			// Ids 109, 209, 309 and 409: a nine of each suit in positions 0 to 3.
			view.getOppHand().set(i, new Card(100 * (i + 1) + 9));
		}
		view.checkWinComp();
	}

	@Test
	public void dealsTwentyFourCardsEachAndFourToTheLayPile() {
		assertEquals(24, view.myHand.size());
		assertEquals(24, view.getOppHand().size());
		assertEquals(4, view.getLayPile().size());
		Set<Integer> ids = new HashSet<Integer>();
		for (Card card : table()) {
			ids.add(card.getId());
		}
		for (Card card : view.myHand) {
			ids.add(card.getId());
		}
		assertEquals(52, ids.size());
	}

	@Test
	public void playerDragsACardOfThePickedPileOntoTheLayPileAndWins() throws Exception {
		int w = view.getWidth();
		int h = view.getHeight();
		Card mine = view.myHand.get(6);
		Card laid = view.getLayPile().get(1);
		// The second pile holds three of the rank of the second lay card, so the swap wins.
		for (int i : new int[] {4, 5, 7}) {
			view.myHand.set(i, laid);
		}
		// Second pile, then its third card onto the second lay card.
		touch(MotionEvent.ACTION_DOWN, w * 3 / 12f, h * 0.88f);
		// w * 3 / 12 is the middle of the second of six columns, and 0.88 of the height lies in
		// the player's row, which runs from 0.8 to about 0.967.
		touch(MotionEvent.ACTION_UP, w * 3 / 12f, h * 0.88f);
		// 5 / 8 of the width falls in column 2 of four, so the dragged card is myHand index 1 * 4
		// + 2 = 6; 0.63 lies in the selected row, from 0.55 to about 0.717.
		touch(MotionEvent.ACTION_DOWN, w * 5 / 8f, h * 0.63f);
		touch(MotionEvent.ACTION_MOVE, w / 2f, h / 2f);
		// 3 / 8 of the width is lay column 1, and 0.43 lies in the lay row, from 0.35 to about
		// 0.517.
		touch(MotionEvent.ACTION_UP, w * 3 / 8f, h * 0.43f);
		assertSame(laid, view.myHand.get(6));
		assertSame(mine, view.getLayPile().get(1));
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.cardslide));
		assertTrue(view.roundWin);
		assertEquals(1, view.myScore);
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.win));
	}

	@Test
	public void computerSwapsWithTheLayPileEachInterval() throws Exception {
		List<Card> before = table();
		idle(BOT_INTERVAL);
		// The table differs after one interval only if a computer turn swapped cards with the lay
		// pile.
		assertNotEquals(before, table());
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.cardplace));
	}

	@Test
	public void fourOfAKindWinsTheRoundAndANewDealFollows() throws Exception {
		computerWins();
		assertTrue(view.roundWin);
		assertEquals(1, view.oppScore);
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.lose));
		String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow))
				.getText().toString();
		assertTrue(toast.endsWith("wins the round!"));
		// After the pause, a new round has cleared the hands and is part way through its deal, so
		// the computer holds fewer than 24 cards.
		idle(ROUND_PAUSE);
		assertFalse(view.roundWin);
		assertTrue(view.getOppHand().size() < 24);
	}

	@Test
	public void theEndGameDialogStartsANewGameOrEndsIt() {
		// A target of one round makes this win end the game.
		TitleView.roundChoice = 1;
		computerWins();
		AlertDialog endGame = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(endGame.isShowing());
		assertTrue(((TextView) endGame.findViewById(R.id.endGameText)).getText().toString()
				.endsWith("wins the game!"));
		endGame.findViewById(R.id.newGameButton).performClick();
		// deal() waits out the new deal and waits again if a dealt hand wins at once.
		deal();
		assertFalse(endGame.isShowing());
		assertEquals(0, view.oppScore);
		assertEquals(24, view.getOppHand().size());

		computerWins();
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.endGameButton).performClick();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void pauseStopsTheComputerResumeLetsItGoOnAndBackLeaves() {
		controller.pause();
		List<Card> before = table();
		// Three intervals with no change show that no computer turn was left pending.
		idle(3 * BOT_INTERVAL);
		assertEquals(before, table());
		controller.resume();
		idle(BOT_INTERVAL);
		assertNotEquals(before, table());

		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(controller.get().isFinishing());
	}
}
