/*
 * Checks a hand for winning layouts by grouping its ranks into six piles by position, the same
 * four-per-pile split, with the sixth taking index 20 on, that Computer uses. win and double07win
 * take a hand argument and rebuild the groups from it, so the private pile lists only hold the
 * ranks of the last hand grouped.
 */
package com.game.jamesbond.player;

import com.game.jamesbond.card.Card;
import com.game.jamesbond.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Player{
  private List<Integer> pile1 = new ArrayList<Integer>();
  private List<Integer> pile2 = new ArrayList<Integer>();
  private List<Integer> pile3 = new ArrayList<Integer>();
  private List<Integer> pile4 = new ArrayList<Integer>();
  private List<Integer> pile5 = new ArrayList<Integer>();
  private List<Integer> pile6 = new ArrayList<Integer>();

  public void groupPileRanks(List<Card> hand){
    // Clearing first stops ranks from an earlier hand carrying over into the new groups.
    pile1.clear();
    pile2.clear();
    pile3.clear();
    pile4.clear();
    pile5.clear();
    pile6.clear();
    for (int i=0;i<hand.size();i++){
      if(i<4)
        pile1.add(hand.get(i).getRank());
      if(i>3&&i<8)
        pile2.add(hand.get(i).getRank());
      if(i>7&&i<12)
        pile3.add(hand.get(i).getRank());
      if(i>11&&i<16)
        pile4.add(hand.get(i).getRank());
      if(i>15&&i<20)
        pile5.add(hand.get(i).getRank());
      if(i>19)
        pile6.add(hand.get(i).getRank());
    }
  }

  /**
   * Returns true when some group has more than three cards matching its first card's rank; with
   * four-card groups, all four must match. get(0) throws IndexOutOfBoundsException on any empty
   * group, so the hand needs at least 21 cards.
   */
  public boolean win(List<Card> hand){
    groupPileRanks(hand);
    if(Collections.frequency(pile1,pile1.get(0))>3||Collections.frequency(pile2,pile2.get(0))>3||Collections.frequency(pile3,pile3.get(0))>3||Collections.frequency(pile4,pile4.get(0))>3||Collections.frequency(pile5,pile5.get(0))>3||Collections.frequency(pile6,pile6.get(0))>3)
      return true;
    else
      return false;
  }

  /**
   * Returns true when some group holds two or more cards of rank 7. This is checked only when
   * difficulty is not "hard"; otherwise the method returns false without grouping the hand.
   */
  public boolean double07win(List<Card> hand){
    boolean state = false;
    if(TitleView.difficulty!="hard") {
       groupPileRanks(hand);
    if(Collections.frequency(pile1,7)>1)
      state = true;
    else if(Collections.frequency(pile2,7)>1)
      state = true;
    else if(Collections.frequency(pile3,7)>1)
      state = true;
    else if(Collections.frequency(pile4,7)>1)
      state = true;
    else if(Collections.frequency(pile5,7)>1)
      state = true;
    else if(Collections.frequency(pile6,7)>1)
      state = true;
    }
    return state;
  }

}
