/*
 * Chooses a computer opponent's move by treating the hand as six piles of four cards by position,
 * with the sixth taking every card from index 20 on. findTargetRank picks the rank that is most
 * common across hand and lay pile, and findTargetPile finds the first pile that shares that
 * target. makePlay then makes at most one swap between a hand slot and a lay slot. It first brings
 * a target-rank lay card into the target pile, else moves a target-rank card from another pile to
 * a random lay slot, else uses a fallback set by TitleView.difficulty. savedCard and the six pile
 * lists are shared state that these calls rewrite, and makePlay relies on its own findTargetPile
 * call refreshing them.
 */
package com.game.jamesbond.player;

import com.game.jamesbond.card.Card;
import com.game.jamesbond.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Computer extends Player{
    /**
     * The six pile lists hold the hand's cards by position and are rebuilt by each findTargetPile
     * call. makePlay tells which pile was chosen by comparing references against these fields, so
     * the fields must not be reassigned between the two steps.
     */
    public List<Card> pileOne = new ArrayList<Card>();
    public List<Card> pileTwo = new ArrayList<Card>();
    public List<Card> pileThree = new ArrayList<Card>();
    public List<Card> pileFour = new ArrayList<Card>();
    public List<Card> pileFive = new ArrayList<Card>();
    public List<Card> pileSix = new ArrayList<Card>();
    /**
     * Rank locked in by findTargetRank once a run of exactly four of it is counted. While that
     * rank appears more than three times in the combined ranks, findTargetRank returns it without
     * counting runs.
     */
    public int savedCard;
    /**
     * Ranks of the hand as of the latest makePlay call, read only by its fallback strategy.
     */
    public List<Integer> handRanks;

    /**
     * Picks one of the fourteen listed names uniformly at random, using a new Random on each call,
     * so repeated calls may return the same name.
     */
    public String cname(){
        List<String> names = new ArrayList<String>();
        names.add("Mike");
        names.add("Marie");
        names.add("Ron");
        names.add("Dan");
        names.add("Jim");
        names.add("Jack");
        names.add("Nicole");
        names.add("Bob");
        names.add("Nick");
        names.add("Joe");
        names.add("Taylor");
        names.add("Jesse");
        names.add("Brian");
        names.add("John");
        int index = new Random().nextInt(names.size());
        return names.get(index);
    }

    /**
     * Exchanges one card between hand and lay pile in place, so both lists keep their sizes. Both
     * indices are read with get before any set, so a bad index throws before either list changes.
     */
    public void swapCards(List<Card> hand, int pos1, List<Card> layPile, int pos2){
        Card tempCard = layPile.get(pos2);//Save lay pile card
        layPile.set(pos2, hand.get(pos1));//Put player card to lay pile
        hand.set(pos1, tempCard);//Put lay pile card to player pile
    }

    /**
     * Index i of the result is the rank of hand card i, which lets callers map a rank back to a
     * hand position.
     */
    public List<Integer> findRanks(List<Card> hand){
        List<Integer> cardRanks = new ArrayList<Integer>();
        for(int i=0;i<hand.size();i++)
            cardRanks.add(hand.get(i).getRank());
        return cardRanks;
    }

    /**
     * Returns the most common rank among hand and lay pile together, with ties going to the lower
     * rank. If both lists are empty, ranks.get(0) throws IndexOutOfBoundsException.
     */
    public int findTargetRank(List<Card> hand, List<Card> layPile){
        List<Integer> cardRanks = findRanks(hand);
        List<Integer> layRanks = findRanks(layPile);
        List<Integer> ranks = new ArrayList<Integer>();
        ranks.addAll(cardRanks);
        ranks.addAll(layRanks);
        // Sorting puts equal ranks next to each other, which the run counting below depends on.
        Collections.sort(ranks);
        int mostCommon;

        // More than three copies of the saved rank keep it as the target, skipping the count
        // entirely.
        if(Collections.frequency(ranks,savedCard)<=3){
            mostCommon = ranks.get(0);
            int last = ranks.get(0);
            int mostCount = 0;
            int lastCount = 0;
            // Counts runs in the sorted list. A run is weighed when a different rank follows it,
            // and the last run after the loop; a run takes over only with a strictly higher count,
            // so ties keep the lower rank. For [2,2,5,5,5,9]: the run of 2s is closed at the first
            // 5 (mostCount 2), the run of 5s is closed at 9 (mostCount 3), and 5 is returned.
            for(int x: ranks){
                if(x==last){
                    lastCount++;
                }else{
                    // Resetting lastCount to 1 counts the current x as the first card of the new
                    // run.
                    if(lastCount>mostCount){
                        mostCommon = last;
                        mostCount = lastCount;
                        lastCount = 1;
                    }else{
                        lastCount = 1;
                    }
                }
                last = x;
            }
            // The final run is never followed by a different rank, so it has to be weighed here
            // after the loop.
            if(lastCount>mostCount){
                mostCommon = last;
                mostCount = lastCount;
            }
            // Only a most common run of exactly four locks its rank into savedCard for later calls.
            if(mostCount==4){
                savedCard = mostCommon;
            }
            return mostCommon;
        }else{
            mostCommon = savedCard;
            return mostCommon;
        }
    }

    /**
     * Rebuilds the six pile fields from hand, then returns the first pile, in order one to six,
     * whose own most common rank with the lay pile equals the target for the whole hand. Returns
     * null if none matches. Each findTargetRank call here can also set savedCard when a count
     * reaches exactly four.
     */
    public List<Card> findTargetPile(List<Card> hand, List<Card> layPile){
        pileOne.clear();
        pileTwo.clear();
        pileThree.clear();
        pileFour.clear();
        pileFive.clear();
        pileSix.clear();
        for (int i=0;i<hand.size();i++){
            // Indices 0-3, 4-7, 8-11, 12-15 and 16-19 fill piles one to five, and every index from
            // 20 up goes to pile six, so a hand longer than 24 makes pile six larger.
            if(i<4)
                pileOne.add(hand.get(i));
            if(i>3&&i<8)
                pileTwo.add(hand.get(i));
            if(i>7&&i<12)
                pileThree.add(hand.get(i));
            if(i>11&&i<16)
                pileFour.add(hand.get(i));
            if(i>15&&i<20)
                pileFive.add(hand.get(i));
            if(i>19)
                pileSix.add(hand.get(i));
        }
        int targetCard = findTargetRank(hand, layPile);
        // For example, say the whole-hand target is 5, pile one with the lay pile gives 2, and
        // pile two with the lay pile gives 5. Pile two is returned and piles three to six are
        // never checked.
        return targetCard==findTargetRank(pileOne, layPile) ? pileOne : targetCard==findTargetRank(pileTwo, layPile) ? pileTwo : targetCard==findTargetRank(pileThree, layPile) ? pileThree : targetCard==findTargetRank(pileFour, layPile) ? pileFour : targetCard==findTargetRank(pileFive, layPile) ? pileFive : targetCard==findTargetRank(pileSix, layPile) ? pileSix : null;
    }

    /**
     * Makes at most one swap per call, trying three steps in order and returning right after the
     * first swap.
     */
    public void makePlay(List<Card> hand, List<Card> layPile){
        List<Card> targetPile = findTargetPile(hand, layPile);
        // Recomputed after findTargetPile, so it reflects any savedCard set during that call.
        int targetCard = findTargetRank(hand, layPile);
        handRanks = findRanks(hand);
        int z;
        int i;
        // Step one takes the first lay card of the target rank and swaps it into the target pile
        // in place of that pile's first card of another rank. Pile k starts at hand index 4*(k-1),
        // hence the offsets. For example, with target 5, lay ranks [2,5,9] and hand[4..7] ranks
        // [5,5,8,5] as the target pile, z is 1, i is 2, and hand[6] trades with lay[1]. If the
        // target pile holds only target-rank cards, the scan moves on to the next lay card.
        for(z=0;z<layPile.size();z++){
            if(layPile.get(z).getRank()==targetCard&&targetPile!=null){
                if(targetPile==pileOne){
                    for(i=0;i<pileOne.size();i++){
                        if(hand.get(i).getRank()!=targetCard){
                            swapCards(hand, i, layPile, z);
                            return;
                        }
                    }
                }
                if(targetPile==pileTwo){
                    for(i=0;i<pileTwo.size();i++){
                        if(hand.get(i+4).getRank()!=targetCard){
                            swapCards(hand, i+4, layPile, z);
                            return;
                        }
                    }
                }
                if(targetPile==pileThree){
                    for(i=0;i<pileThree.size();i++){
                        if(hand.get(i+8).getRank()!=targetCard){
                            swapCards(hand, i+8, layPile, z);
                            return;
                        }
                    }
                }
                if(targetPile==pileFour){
                    for(i=0;i<pileFour.size();i++){
                        if(hand.get(i+12).getRank()!=targetCard){
                            swapCards(hand, i+12, layPile, z);
                            return;
                        }
                    }
                }
                if(targetPile==pileFive){
                    for(i=0;i<pileFive.size();i++){
                        if(hand.get(i+16).getRank()!=targetCard){
                            swapCards(hand, i+16, layPile, z);
                            return;
                        }
                    }
                }
                if(targetPile==pileSix){
                    for(i=0;i<pileSix.size();i++){
                        if(hand.get(i+20).getRank()!=targetCard){
                            swapCards(hand, i+20, layPile, z);
                            return;
                        }
                    }
                }
            }
        }
        // Step two runs when no lay card could be placed. It finds a target-rank card in any pile
        // other than the target pile and swaps it with a random lay slot. The scan goes position
        // by position across piles, so position 0 of every other pile is checked before position
        // 1, and every loop is bounded by pileOne's size.
        if(targetPile!=null) {
            int j;
            if (targetPile == pileOne) {
                // (int)(3 * Math.random()) yields 0, 1 or 2, so the lay pile needs at least three
                // cards here.
                int randomLoc = (int)(3 * Math.random());
                for (j = 0; j < pileOne.size(); j++) {
                    if (pileTwo.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 4, layPile, randomLoc);
                        return;
                    }
                    if (pileThree.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 8, layPile, randomLoc);
                        return;
                    }
                    if (pileFour.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 12, layPile, randomLoc);
                        return;
                    }
                    if (pileFive.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 16, layPile, randomLoc);
                        return;
                    }
                    if (pileSix.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 20, layPile, randomLoc);
                        return;
                    }
                }
            }
            if (targetPile == pileTwo) {
                int randomLoc = (int)(3 * Math.random());
                for (j = 0; j < pileOne.size(); j++) {
                    if (pileOne.get(j).getRank() == targetCard) {
                        swapCards(hand, j, layPile, randomLoc);
                        return;
                    }
                    if (pileThree.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 8, layPile, randomLoc);
                        return;
                    }
                    if (pileFour.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 12, layPile, randomLoc);
                        return;
                    }
                    if (pileFive.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 16, layPile, randomLoc);
                        return;
                    }
                    if (pileSix.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 20, layPile, randomLoc);
                        return;
                    }
                }
            }
            if (targetPile == pileThree) {
                int randomLoc = (int)(3 * Math.random());
                for (j = 0; j < pileOne.size(); j++) {
                    if (pileOne.get(j).getRank() == targetCard) {
                        swapCards(hand, j, layPile, randomLoc);
                        return;
                    }
                    if (pileTwo.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 4, layPile, randomLoc);
                        return;
                    }
                    if (pileFour.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 12, layPile, randomLoc);
                        return;
                    }
                    if (pileFive.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 16, layPile, randomLoc);
                        return;
                    }
                    if (pileSix.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 20, layPile, randomLoc);
                        return;
                    }
                }
            }
            if (targetPile == pileFour) {
                int randomLoc = (int)(3 * Math.random());
                for (j = 0; j < pileOne.size(); j++) {
                    if (pileOne.get(j).getRank() == targetCard) {
                        swapCards(hand, j, layPile, randomLoc);
                        return;
                    }
                    if (pileTwo.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 4, layPile, randomLoc);
                        return;
                    }
                    if (pileThree.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 8, layPile, randomLoc);
                        return;
                    }
                    if (pileFive.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 16, layPile, randomLoc);
                        return;
                    }
                    if (pileSix.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 20, layPile, randomLoc);
                        return;
                    }
                }
            }
            if (targetPile == pileFive) {
                int randomLoc = (int)(3 * Math.random());
                for (j = 0; j < pileOne.size(); j++) {
                    if (pileOne.get(j).getRank() == targetCard) {
                        swapCards(hand, j, layPile, randomLoc);
                        return;
                    }
                    if (pileTwo.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 4, layPile, randomLoc);
                        return;
                    }
                    if (pileThree.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 8, layPile, randomLoc);
                        return;
                    }
                    if (pileFour.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 12, layPile, randomLoc);
                        return;
                    }
                    if (pileSix.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 20, layPile, randomLoc);
                        return;
                    }
                }
            }
            if (targetPile == pileSix) {
                int randomLoc = (int)(3 * Math.random());
                for (j = 0; j < pileOne.size(); j++) {
                    if (pileOne.get(j).getRank() == targetCard) {
                        swapCards(hand, j, layPile, randomLoc);
                        return;
                    }
                    if (pileTwo.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 4, layPile, randomLoc);
                        return;
                    }
                    if (pileThree.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 8, layPile, randomLoc);
                        return;
                    }
                    if (pileFour.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 12, layPile, randomLoc);
                        return;
                    }
                    if (pileFive.get(j).getRank() == targetCard) {
                        swapCards(hand, j + 16, layPile, randomLoc);
                        return;
                    }
                }
            }
        }

        //General strategy if nothing else is needed
        if(TitleView.difficulty=="easy"){
            // Easy level makes a purely random swap. 23*Math.random() gives a hand index from 0 to
            // 22, and the lay index is 0 to 2.
            int randomHandLoc = (int)(23*Math.random());
            int randomLayLoc = (int)(3*Math.random());
            swapCards(hand, randomHandLoc, layPile, randomLayLoc);
        }else {
            // Other levels walk the lay cards in order and act on the first one they can use. A
            // rank held more than twice, or not held at all, is taken in exchange for the first
            // hand card not of the target rank. A rank held once or twice leads to a random swap
            // instead. For example, if the hand has three 9s and lay[0] is a 9, the first
            // non-target hand card trades with lay[0].
            for (i = 0; i < layPile.size(); i++) {
                if (Collections.frequency(handRanks, layPile.get(i).getRank()) != 0) {
                    if (Collections.frequency(handRanks, layPile.get(i).getRank()) > 2) {
                        // If every hand card has the target rank, no swap is made and the next lay
                        // card is tried; the same holds for the loop in the else branch.
                        for (z = 0; z < hand.size(); z++) {
                            if (hand.get(z).getRank() != targetCard) {
                                swapCards(hand, z, layPile, i);
                                return;
                            }
                        }
                    }else{
                        int randomHandLoc = (int)(23*Math.random());
                        int randomLayLoc = (int)(3*Math.random());
                        swapCards(hand, randomHandLoc, layPile, randomLayLoc);
                        return;
                    }
                } else {
                    for (z = 0; z < hand.size(); z++) {
                        if (hand.get(z).getRank() != targetCard) {
                            swapCards(hand, z, layPile, i);
                            return;
                        }
                    }
                }
            }
        }
    }

}
