/*
 * Runs a whole game of cards on one view. newRound shuffles a fresh 52-card deck and posts the
 * deal to the handler; dealSingleCard, drawLayPileCard and checkStartRound act only while dealing
 * is set. Once play starts, botTurn reposts itself every BOT_INTERVAL ms to let the computer move,
 * and touches let the player swap a card of a picked pile with a lay card. Every change to a hand
 * goes through checkWin, which scores the round, stops the computer and then shows the end-game
 * dialog or posts the next round. All timed work runs on the Handler created with the view, and
 * the dealing, playing and paused flags decide which posted tasks still have an effect.
 */
package com.game.jamesbond.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.game.jamesbond.R;
import com.game.jamesbond.activity.Media;
import com.game.jamesbond.card.Card;
import com.game.jamesbond.player.Computer;
import com.game.jamesbond.player.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Game screen. Rows from the top: the computer's six piles face down, the lay pile face up, the
 * selected pile of the player face up, and the player's six piles face down. Hand positions 0-3,
 * 4-7 and so on make the piles, as Player and Computer read them. The context must be an Activity.
 */
@SuppressLint("ViewConstructor")
public class JamesBondView extends View {

	/**
	 * Row tops as fractions of the view height; each row reaches cardH pixels below its top, as
	 * inRow tests.
	 */
	private static final float OPP_ROW = 0.1f;
	private static final float LAY_ROW = 0.35f;
	private static final float SELECTED_ROW = 0.55f;
	private static final float MY_ROW = 0.8f;
	/**
	 * Delays in milliseconds: one between computer turns, one before the next round after a win.
	 */
	private static final int BOT_INTERVAL = 2000;
	private static final int ROUND_PAUSE = 3000;

	public Media sounds;
	public Computer compPlayer = new Computer();
	/**
	 * Set by a win and cleared by newRound, so it is true only from a round's end until the next
	 * deal.
	 */
	public boolean roundWin;

	private Player player = new Player();
	private List<Card> deck = new ArrayList<Card>();
	/**
	 * Package-private so tests can read and set it; indexes p*4 to p*4+3 form pile p.
	 */
	List<Card> myHand = new ArrayList<Card>();
	private List<Card> oppHand = new ArrayList<Card>();
	private List<Card> layPile = new ArrayList<Card>();

	private Context myContext;
	private Handler handler = new Handler();
	private BotPlayThread botThread = new BotPlayThread(this);
	private Typeface font;
	private Paint whitePaint;
	private int redShadow = Color.rgb(148, 0, 0);
	private Bitmap cardBack;
	private int screenW;
	private int screenH;
	private int cardW;
	private int cardH;
	private String oppName;
	int myScore;
	int oppScore;

	private boolean dealing;
	private boolean playing;
	/**
	 * playing gates touches, win checks and computer turns; paused only keeps startBot from
	 * posting turns.
	 */
	private boolean paused;
	/**
	 * -1 means no pile is shown in the selected row; otherwise it is 0 to 5.
	 */
	private int selectedPile = -1;
	/**
	 * Index into myHand of the card being dragged, or -1; movingX and movingY hold the last touch
	 * point, where that card is drawn.
	 */
	private int movingCard = -1;
	private int movingX;
	private int movingY;

	/**
	 * One computer turn. The next turn is posted first, so a win inside this one removes it again.
	 */
	private Runnable botTurn = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, BOT_INTERVAL);
			botThread.startExecuting();
			botThread.run();
		}
	};

	public JamesBondView(Context context) {
		super(context);
		myContext = context;
		sounds = new Media(context);
		sounds.init();
		oppName = compPlayer.cname();

		// Casts the context to Activity for its assets, so any other context throws
		// ClassCastException here.
		font = Typeface.createFromAsset(((Activity) myContext).getAssets(), "digital.ttf");
		whitePaint = new Paint();
		whitePaint.setAntiAlias(true);
		whitePaint.setColor(Color.WHITE);
		whitePaint.setShadowLayer(1f, 6.0f, 1f, redShadow);
		// 20 scaled by the display density, e.g. 40 pixels at density 2.
		whitePaint.setTextSize(20 * getResources().getDisplayMetrics().density);
		whitePaint.setTypeface(font);
	}

	/**
	 * The first round is dealt once the size, and so the size of the cards, is known.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenW = w;
		screenH = h;
		// For w = 720 and h = 1200: cardH = 200 and cardW = min(102, 142) = 102, so seven cards
		// fit across and the 5:7 shape holds.
		cardH = h / 6;
		cardW = Math.min(w / 7, cardH * 5 / 7);
		cardBack = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.card_back), cardW, cardH, false);
		// oldw is 0 when the view is first sized, so a later resize rescales the card back but
		// keeps the current round and its card pictures at the old size.
		if (oldw == 0) {
			newRound();
		}
	}

	public List<Card> getOppHand() {
		return oppHand;
	}

	public List<Card> getLayPile() {
		return layPile;
	}

	public void newRound() {
		roundWin = false;
		selectedPile = -1;
		movingCard = -1;
		// Every list and the selection are cleared first, so onDraw never reaches into piles from
		// the last round while the new deal fills them.
		myHand.clear();
		oppHand.clear();
		layPile.clear();
		deck.clear();
		for (int suit = 1; suit <= 4; suit++) {
			for (int rank = 2; rank <= 14; rank++) {
				Card card = new Card(suit * 100 + rank);
				// Drawables are looked up by name, e.g. id 309 gives card309.
				int resId = getResources().getIdentifier("card" + card.getId(), "drawable",
						myContext.getPackageName());
				// Each round decodes and rescales all 52 pictures again.
				card.setBitmap(Bitmap.createScaledBitmap(
						BitmapFactory.decodeResource(getResources(), resId), cardW, cardH, false));
				deck.add(card);
			}
		}
		Collections.shuffle(deck);
		sounds.playSound(Media.SOUND_SHUFFLE);
		// dealing must be set before the post, because the deal steps below ignore calls while it
		// is false.
		dealing = true;
		handler.post(new DealThread(this));
		invalidate();
	}

	public void dealSingleCard() {
		if (dealing) {
			// Takes cards from the front of the shuffled deck, one to each hand per call; an empty
			// deck makes remove(0) throw IndexOutOfBoundsException.
			myHand.add(deck.remove(0));
			oppHand.add(deck.remove(0));
			invalidate();
		}
	}

	public void drawLayPileCard() {
		if (dealing) {
			layPile.add(deck.remove(0));
			invalidate();
		}
	}

	/**
	 * Ends the deal: either dealt hand may already win, else the computer starts to play.
	 */
	public void checkStartRound() {
		if (dealing) {
			dealing = false;
			playing = true;
			// checkWin does nothing once playing is false, so a player win here also skips the
			// computer's check and leaves startBot without effect.
			checkWin(player, myHand);
			checkWinComp();
			startBot();
		}
	}

	public void checkWinComp() {
		checkWin(compPlayer, oppHand);
	}

	private void checkWin(Player who, List<Card> hand) {
		// The playing guard means a second win in the same round is never scored.
		if (playing && (who.win(hand) || who.double07win(hand))) {
			boolean playerWon = who == player;
			playing = false;
			roundWin = true;
			stopBot();
			int score;
			if (playerWon) {
				score = ++myScore;
				sounds.playSound(Media.SOUND_WIN);
				showToast("You win the round!");
			} else {
				score = ++oppScore;
				sounds.playSound(Media.SOUND_LOSE);
				showToast(oppName + " wins the round!");
			}
			// The game ends when the winner's score reaches TitleView.getRoundChoice(); with 4,
			// the fourth round won opens the dialog instead of a new round.
			if (score >= TitleView.getRoundChoice()) {
				showEndGame(playerWon ? "You win the game!" : oppName + " wins the game!");
			} else {
				// The new round is posted with a delay, not run, so the winning position stays on
				// screen for ROUND_PAUSE ms.
				handler.postDelayed(new NewRoundThread(this), ROUND_PAUSE);
			}
			invalidate();
		}
	}

	private void showToast(CharSequence message) {
		View layout = ((Activity) myContext).getLayoutInflater().inflate(R.layout.custom_toast, null);
		// Expects the custom_toast layout's first child to be its TextView.
		TextView text = (TextView) ((ViewGroup) layout).getChildAt(0);
		text.setText(message);
		text.setTextSize(36);
		text.setTypeface(font);
		text.setTextColor(Color.WHITE);
		text.setShadowLayer(1f, 6.0f, -1f, redShadow);
		Toast toast = new Toast(myContext);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	private void showEndGame(CharSequence message) {
		View layout = ((Activity) myContext).getLayoutInflater().inflate(R.layout.end_game_dialog, null);
		((TextView) layout.findViewById(R.id.endGameText)).setText(message);
		// The dialog is not cancelable, so only its two buttons can close it.
		final AlertDialog endGame = new AlertDialog.Builder(myContext).setView(layout)
				.setCancelable(false).create();
		layout.findViewById(R.id.newGameButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				endGame.dismiss();
				myScore = 0;
				oppScore = 0;
				// A new game restarts both scores at zero and fetches oppName again from
				// compPlayer.cname().
				oppName = compPlayer.cname();
				newRound();
			}
		});
		layout.findViewById(R.id.endGameButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				endGame.dismiss();
				((Activity) myContext).finish();
			}
		});
		endGame.show();
	}

	private void startBot() {
		if (playing && !paused) {
			// Removing the pending turn first keeps at most one botTurn queued, even when a resume
			// follows a start.
			handler.removeCallbacks(botTurn);
			handler.postDelayed(botTurn, BOT_INTERVAL);
		}
	}

	private void stopBot() {
		handler.removeCallbacks(botTurn);
		botThread.stopExecuting();
	}

	/**
	 * Stops the computer, the deal and any round still posted, and leaves the game.
	 */
	public void notifyBackPressed() {
		dealing = false;
		playing = false;
		// A null token removes every pending callback and message, so no deal step, computer turn
		// or NewRoundThread runs after finish.
		handler.removeCallbacksAndMessages(null);
		((Activity) myContext).finish();
	}

	public void notifyHomePressed() {
		// While paused, startBot does nothing, so a deal that ends during the pause leaves the
		// computer idle until notifyResume.
		paused = true;
		stopBot();
	}

	public void notifyResume() {
		paused = false;
		startBot();
	}

	private int slotX(int slot, int count) {
		// Centers a card in slot number slot of count equal columns; with w = 720 and cardW = 102,
		// slotX(1, 6) = 120 + 9 = 129.
		return slot * screenW / count + (screenW / count - cardW) / 2;
	}

	private boolean inRow(int y, float row) {
		// Half-open range from the row top down cardH pixels; with h = 1200 and cardH = 200, the
		// player's row covers y = 960 to 1159.
		return y >= screenH * row && y < screenH * row + cardH;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawText(oppName + ": " + oppScore + "   You: " + myScore, 10,
				screenH * OPP_ROW - 10, whitePaint);
		for (int i = 0; i < 6; i++) {
			// A pile is drawn once the hand reaches into it, i.e. holds more than i*4 cards, so
			// piles appear one by one during the deal.
			if (oppHand.size() > i * 4) {
				canvas.drawBitmap(cardBack, slotX(i, 6), screenH * OPP_ROW, null);
			}
			if (myHand.size() > i * 4) {
				canvas.drawBitmap(cardBack, slotX(i, 6), screenH * MY_ROW, null);
			}
		}
		for (int i = 0; i < layPile.size(); i++) {
			canvas.drawBitmap(layPile.get(i).getBitmap(), slotX(i, 4), screenH * LAY_ROW, null);
		}
		if (selectedPile >= 0) {
			for (int i = 0; i < 4; i++) {
				// The dragged card is left out of its slot here and drawn under the finger below.
				if (selectedPile * 4 + i != movingCard) {
					canvas.drawBitmap(myHand.get(selectedPile * 4 + i).getBitmap(), slotX(i, 4),
							screenH * SELECTED_ROW, null);
				}
			}
		}
		if (movingCard >= 0) {
			// The dragged card is drawn centered on the last touch point.
			canvas.drawBitmap(myHand.get(movingCard).getBitmap(), movingX - cardW / 2,
					movingY - cardH / 2, null);
		}
	}

	/**
	 * A touch on one of the player's piles selects it. A card of the selected pile, dragged and
	 * released over a lay pile card, changes places with it. Touches do nothing while no round is
	 * being played.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int X = (int) event.getX();
		int Y = (int) event.getY();
		if (!playing) {
			// Returning true even while ignoring touches keeps the view receiving the rest of each
			// gesture.
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (inRow(Y, MY_ROW)) {
				// Column out of six: with w = 720, X = 300 picks pile 300 * 6 / 720 = 2.
				selectedPile = X * 6 / screenW;
			} else if (selectedPile >= 0 && inRow(Y, SELECTED_ROW)) {
				// Column out of four within the selected pile: with w = 720, X = 500 gives 2, i.e.
				// myHand index selectedPile * 4 + 2.
				movingCard = selectedPile * 4 + X * 4 / screenW;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (movingCard >= 0 && inRow(Y, LAY_ROW)) {
				// The lay card is picked by the release column, X * 4 / screenW, and the hand is
				// checked for a win only after the swap.
				compPlayer.swapCards(myHand, movingCard, layPile, X * 4 / screenW);
				sounds.playSound(Media.SOUND_CARD_SLIDE);
				checkWin(player, myHand);
			}
			// A release anywhere else drops the drag and leaves both piles as they were.
			movingCard = -1;
			break;
		default:
			break;
		}
		// Recorded for every action, so ACTION_MOVE moves the dragged card.
		movingX = X;
		movingY = Y;
		invalidate();
		return true;
	}
}
