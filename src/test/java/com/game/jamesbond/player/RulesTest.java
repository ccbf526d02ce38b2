/*
 * Unit-tests Player and Computer on hands built from Card ids, setting TitleView.difficulty where
 * a rule depends on it.
 */
package com.game.jamesbond.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.jamesbond.card.Card;
import com.game.jamesbond.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that a round rests on: the wins, the computer's target rank and its first strategy.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private Player player = new Player();
	private Computer computer = new Computer();

	/**
	 * All cards are suit 1, so only their ranks differ.
	 */
	private static List<Card> cards(int... ranks) {
		List<Card> cards = new ArrayList<Card>();
		for (int rank : ranks) {
			cards.add(new Card(100 + rank));
		}
		return cards;
	}

	/**
	 * A hand of 24 that wins nothing, ranks 2 to 14 then 2 to 12, with the given ranks from the
	 * position from on.
	 */
	private static List<Card> hand(int from, int... ranks) {
		List<Card> hand = new ArrayList<Card>();
		for (int i = 0; i < 24; i++) {
			// Filler ranks follow i % 13, so position 0 holds 2, position 12 holds 14 and position
			// 23 holds 12; no pile of four repeats a rank.
			hand.add(new Card(100 + 2 + i % 13));
		}
		for (int i = 0; i < ranks.length; i++) {
			// Replacement cards are suit 2, so they are distinct cards of the same rank as the
			// filler.
			hand.set(from + i, new Card(200 + ranks[i]));
		}
		return hand;
	}

	@Test
	public void fourOfOneRankWinOnlyInOnePile() {
		assertFalse(player.win(hand(0)));
		assertTrue(player.win(hand(8, 5, 5, 5, 5)));
		assertTrue(player.win(hand(20, 14, 14, 14, 14)));
		// Position 11 keeps its filler 13, so the pile is 5, 5, 5, 13.
		assertFalse(player.win(hand(8, 5, 5, 5)));
		// Positions 6 to 9 span piles 1 and 2, with two fives in each.
		assertFalse(player.win(hand(6, 5, 5, 5, 5)));
	}

	@Test
	public void twoSevensInOnePileWinExceptOnHard() {
		TitleView.difficulty = "easy";
		assertFalse(player.double07win(hand(0)));
		// Positions 12 and 13 start pile 3, which becomes 7, 7, 3, 4.
		assertTrue(player.double07win(hand(12, 7, 7)));
		TitleView.difficulty = "hard";
		assertFalse(player.double07win(hand(12, 7, 7)));
	}

	@Test
	public void targetRankIsTheMostCommonAndARunOfFourLocksIt() {
		assertEquals(5, computer.findTargetRank(cards(2, 5, 9, 5), cards(5, 2)));
		assertEquals(3, computer.findTargetRank(cards(8, 3, 8, 3), cards(9)));
		assertEquals(0, computer.savedCard);

		assertEquals(4, computer.findTargetRank(cards(4, 4, 4), cards(4, 6)));
		assertEquals(4, computer.savedCard);
		// Counted over both lists, nine appears five times and four appears four times, yet four
		// is expected; on the next line there is one four fewer, and nine is expected.
		assertEquals(4, computer.findTargetRank(cards(4, 4, 9, 9, 9, 9, 9), cards(4, 4, 11)));
		assertEquals(9, computer.findTargetRank(cards(4, 4, 9, 9, 9, 9, 9), cards(4, 11)));
		assertEquals(9, computer.findTargetRank(cards(3, 9, 9), cards(9, 9)));
		assertEquals(9, computer.savedCard);
	}

	@Test
	public void laidCardOfTheTargetRankFillsTheTargetPile() {
		TitleView.difficulty = "hard";
		// Pile 2 becomes 10, 10, 10 plus the filler 13 at position 11, and the lay pile's ten at
		// index 1 is the card that completes it.
		List<Card> hand = hand(8, 10, 10, 10);
		List<Card> layPile = cards(2, 10, 3, 4);
		Card laidTen = layPile.get(1);
		Card odd = hand.get(11);
		computer.makePlay(hand, layPile);
		assertSame(laidTen, hand.get(11));
		assertSame(odd, layPile.get(1));
		assertTrue(computer.win(hand));
	}
}
