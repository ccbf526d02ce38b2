/*
 * Holds a card's id and its scaled picture; the rank is the id modulo 100, so card 309 has rank 9.
 */
package com.game.jamesbond.card;

import android.graphics.Bitmap;

/**
 * A playing card. Its id is suit*100 + rank, as in the drawable names card102 to card414, with
 * rank 2 to 14.
 */
public class Card {

	private int id;
	private Bitmap bitmap;

	public Card(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getRank() {
		return id % 100;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
