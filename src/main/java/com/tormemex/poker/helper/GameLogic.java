/*
 * Evaluates a poker hand for the player or the dealer, then settles the round between the two.
 * gameBoardFunctionality sorts one side's values and suits in place and runs the rank checks from
 * pair up to royal flush, so a stronger match overwrites the side's rank field last. It then plays
 * a sound for that rank. Once both sides are evaluated, compareCards compares the two ranks and
 * breaks ties with stored values or with comparison flags and methods on GameBoardFragment. It
 * reports the outcome and payouts through the fragment and then clears the per-hand state. Most
 * state lives in fields shared between these calls, so the order of calls matters.
 */
package com.tormemex.poker.helper;

import android.os.Handler;

import com.tormemex.poker.fragment.GameBoardFragment;

import java.util.Arrays;

/**
 * Holds one round's state for both sides at once: separate gameBoardFunctionality calls fill the
 * player fields and the dealer fields, and compareCards reads them together.
 */
public class GameLogic {
    /**
     * Counts steps in checkForStraight where a card is exactly one above the next lower distinct
     * card; four steps mean five values in a row. Reset to zero at the end of each straight check.
     */
    int consecutiveNumberCounter;
    /**
     * Number of pairs found by checkForPairValues, capped at two and set back to zero before that
     * method returns.
     */
    int pairCount;
    /**
     * Value of each side's highest pair, from the top-down scan in checkForPairValues; in a full
     * house this can be the triple's value, which compareCards swaps out.
     */
    int firstMaxValuePlayer, firstMaxValueDealer;
    /**
     * Value of each side's second pair; set only when a second pair is found.
     */
    int secoundMaxValuePlayer, secoundMaxValueDealer;
    int firstPairValuePlayer;
    int secoundPairValue;
    int threeOfKindCount;
    /**
     * One of the WIN_ON_ constants per side. The checks run from low to high rank and each
     * overwrites this on a match, so the last match is the rank compareCards uses.
     */
    int dealerHighestWinCondition, playerHighestWinCondition;
    /**
     * Triple value per side; the ascending scan in checkForThreeOfKind leaves the last, highest
     * triple found.
     */
    int threeOfKindValueDealer, threeOfKindValuePlayer;
    int pairValuePlayer, pairValueDealer;
    int highestPairValuePlayer, lowestPairValuePlayer;
    int highestPairValueDealer;
    int lowestPairValueDealer;
    /**
     * These point at the arrays passed to gameBoardFunctionality, which are sorted in place there,
     * so compareCards reads them in ascending order with the top card at length - 1.
     */
    int[] displayedCardValuesOriginalPlayer, displayedCardValuesOriginalDealer;
    int[] displayedCardTypesOriginal;
    int sumOfAllValuesPlayer, sumOfAllValuesDealer;
    int sumOfFlushValuesPlayer, sumOfFlushValuesDealer;
    int fourOfKind;
    int fiveOfKind;
    int sumOfStraightFlushValuesPlayer, sumOfStraightFlushValuesDealer;
    public boolean isRoyalStraightDealer, isRoyalStraightPlayer;
    boolean fullHouseDealer, fullHousePlayer;
    /**
     * flushCount counts adjacent equal suits, and flushType holds the suit once four adjacent
     * matches are seen.
     */
    int flushCount, flushType, Flush, fourOfKindValue;
    boolean flush, isStraight, isFlush;
    /**
     * checkForStraight fills this two entries at a time with the values of each consecutive step;
     * checkForHighestStraightHand sorts and clears it.
     */
    public int[] straightCardValuesPlayer = new int[7];// maximum of 7
    public int[] straightCardValuesDealer = new int[7];// maximum of 7
    /**
     * Result of checkForHighestStraightHand: true when the player's straight has the higher value
     * at the first index where the two differ.
     */
    boolean isPlayerStraightArrayLargest;
    /**
     * A full house needs both flags on one side: the pair flag from checkForPairValues and the
     * triple flag from checkForThreeOfKind.
     */
    boolean fullHousePairPlayer, fullHousePairDealer;
    boolean fullHouseThreeOfKindDealer, fullHouseThreeOfKindPlayer;
    /**
     * areBothSpecialCasesSame is set when two straights match down to their fifth highest entry;
     * gameDraw is set when compareCards reports a draw on no pair or one pair.
     */
    boolean areBothSpecialCasesSame, gameDraw;
    /**
     * Four-of-a-kind value times three, because checkForFourOfKind adds the value once per
     * matching neighbour; compareCards divides by three to recover it.
     */
    int sumOfFourOfKindPlayer, sumOfFourOfKindDealer;
    /**
     * Label last sent to the fragment. Each check overwrites it only on a match, so a check that
     * finds nothing passes the previous label on again.
     */
    String specialHandRanking;
    GameBoardFragment gameBoardFragment;
    CardProperties cardProperties;

    /**
     * Ordered by hand strength, so compareCards decides between different ranks by plain numeric
     * comparison.
     */
    public final static int WIN_ON_NOPAIR=0;
    public final static int WIN_ON_PAIR=1;
    public final static int WIN_ON_TWOPAIR =2;
    public final static int WIN_ON_THREEPAIR =3;
    public final static int WIN_ON_THREEOFAKIND =4;
    public final static int WIN_ON_TWO_THREEOFAKIND =5;
    public final static int  WIN_ON_STRAIGHT	 = 6;
    public final static int  WIN_ON_FLUSH = 7;
    public final static int WIN_ON_FULLHOUSE = 8;
    public final static int WIN_ON_FOUROFAKIND = 9;
    public final static int WIN_ON_STRAIGHTFLUSH = 10;
    public final static int WIN_ON_ROYALFLUSH = 11;

    /**
     * Evaluates one side's hand. Both arrays are sorted in place before the checks, and the
     * neighbour comparisons and binary searches below rely on that order.
     */
    public void gameBoardFunctionality(GameBoardFragment gameFragment, int[] displayedCardValues, int[] displayedCardTypes, boolean isPlayer){
        // Adds to whatever total the field already holds for the chosen side.
        for(int i=0; i < displayedCardValues.length; i++){
            if(isPlayer) {
                sumOfAllValuesPlayer += displayedCardValues[i];
            }
            else{
                sumOfAllValuesDealer += displayedCardValues[i];
            }
        }
        // Stores references, not copies, so the sort a few steps below also orders these fields.
        displayedCardTypesOriginal = displayedCardTypes;
        if(isPlayer) {
            displayedCardValuesOriginalPlayer = displayedCardValues;
        }
        else{
            displayedCardValuesOriginalDealer = displayedCardValues;
        }
        gameBoardFragment = gameFragment;
        // Ascending order puts equal values and equal suits next to each other, which the pair,
        // triple, four-of-a-kind and flush scans need; Arrays.binarySearch also requires a sorted
        // array.
        Arrays.sort(displayedCardValues);
        Arrays.sort(displayedCardTypes);
        cardProperties = CardProperties.getInstance();
        // checkForFullHouse reads flags set by the pair and triple checks, so it must come after
        // them; running weaker ranks first lets a stronger match set the rank last.
        checkForPairValues(displayedCardValues, isPlayer);
        checkForThreeOfKind(displayedCardValues, isPlayer);
        checkForStraight(displayedCardValues, isPlayer);
        checkForFlush(displayedCardValues, displayedCardTypes, isPlayer);
        checkForFullHouse(displayedCardValues,isPlayer);
        checkForFourOfKind(displayedCardValues, isPlayer);
        checkForStraightFlush(displayedCardValues, displayedCardTypes, isPlayer);
        checkForRoyalFlush(displayedCardValues,displayedCardTypes,isPlayer);
        // The player's sound plays at once. The dealer's is posted 600 ms later on a Handler for
        // the calling thread, which therefore needs a Looper. playSoundsForSpecialCasesDealer
        // clears the dealer's rank after playing, so a compareCards call after that point sees the
        // dealer as WIN_ON_NOPAIR.
        if (isPlayer) {
            playSoundsForSpecialCasesPlayer();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSoundsForSpecialCasesDealer();
                }
            }, 600);

        }
    }

    /**
     * Scans the sorted values from the top down and counts adjacent equal values as pairs, up to
     * two, skipping the partner after each match so a card joins only one pair. Example:
     * 2,5,5,9,9,9,13 gives the 9s as the first pair; the remaining 9 is then compared with 5 and
     * ignored, and the 5s become the second pair. pairCount is 2 and the rank is WIN_ON_TWOPAIR
     * until later checks raise it.
     */
    public void checkForPairValues(int[] cardValues, boolean isPlayer) {
        int numPair = 0;
        for(int i = cardValues.length - 1 ; i > 0; i--){
            numPair = cardValues[i];
            if(numPair == cardValues[i-1] && pairCount < 2){
                pairCount++;
                // Skips the matched partner; together with the loop's own decrement, the scan
                // resumes two cards lower.
                i--;
                switch(pairCount){
                case 1:
                    if(isPlayer){
                        firstMaxValuePlayer = numPair;
                        fullHousePairPlayer = true;
                    }
                    else{
                        firstMaxValueDealer = numPair;
                        fullHousePairDealer = true;
                    }
                break;

                case 2:
                    if(isPlayer){
                        secoundMaxValuePlayer = numPair;
                    }
                    else{
                        secoundMaxValueDealer = numPair;
                    }
                break;
                default:
                    break;
                }

            }
        }
        // With no pair the rank field is left unchanged; only one or two pairs set it.
        switch(pairCount){
        case 0:
            specialHandRanking = "No Pair";
            break;
        
        case 1:
         specialHandRanking = "One Pair";
         if(isPlayer){
             playerHighestWinCondition = WIN_ON_PAIR;
         }
         else{
            dealerHighestWinCondition = WIN_ON_PAIR;
        }
        break;
    
        case 2:
            specialHandRanking = "Two Pair";
            if(isPlayer){
                playerHighestWinCondition =  WIN_ON_TWOPAIR;
            }
            else{
                dealerHighestWinCondition = WIN_ON_TWOPAIR;
            }
            break;
        
        default:
        break;
    }

    // The fragment gets the label even when no pair was found.
    gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);

    // When the only pair found belongs to a triple, there is no separate pair for a full house, so
    // the player's pair flag is cleared. Example: 2,4,9,9,9,11,13 finds one pair of 9s, then the
    // triple starting at index 2 clears the flag.
    for(int i=0;i<cardValues.length-2;i++){
        if(cardValues[i]==cardValues[i+1] && cardValues[i]==cardValues[i+2] && isPlayer && pairCount==1) {
           fullHousePairPlayer = false;
        }
        if(!isPlayer && pairCount==1){
            fullHousePairDealer = false;
        }

    }
    // pairCount is a field, so it goes back to zero here for the next side's evaluation.
    pairCount=0;
}
/**
 * Looks for three equal neighbours in the ascending values; the bound in the condition keeps i + 2
 * inside the array. Four of a kind matches at two consecutive starts here, which still raises the
 * rank only to WIN_ON_THREEOFAKIND. The count is reset before returning.
 */
public void checkForThreeOfKind(int[] cardValues, boolean isPlayer){

    for(int i=0;i<cardValues.length;i++) {
        if (i <= (cardValues.length - 3) && (cardValues[i] == cardValues[i + 1] && cardValues[i] == cardValues[i + 2])) {
            threeOfKindCount++;

            // The triple flag set in this branch is half of the full-house test in
            // checkForFullHouse.
            if(isPlayer){
                threeOfKindValuePlayer = cardValues[i];
                if(firstPairValuePlayer !=threeOfKindValuePlayer || secoundPairValue !=threeOfKindValuePlayer){

                   fullHouseThreeOfKindPlayer = true;
                }
            }
            else{
                threeOfKindValueDealer = cardValues[i];
                if(firstPairValuePlayer !=threeOfKindValueDealer|| secoundPairValue !=threeOfKindValueDealer) {
                   fullHouseThreeOfKindDealer = true;

                }

            }

        }
    }
    // One triple or more raises the rank.
    if(threeOfKindCount>=1) {
        specialHandRanking = "Triple";
        if(isPlayer) {
            playerHighestWinCondition = WIN_ON_THREEOFAKIND;
        }
        else{
            dealerHighestWinCondition = WIN_ON_THREEOFAKIND;
        }

    }

    // Sends the current label even when no triple was found.
    gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);
    threeOfKindCount=0;
}
/**
 * Walks down the sorted values counting steps where a card is one above a lower card, skips
 * duplicates, and records each step's two values in the side's straight array. Trace for
 * 4,5,6,6,7,8,13: 13 finds no step and resets; 8 to 7 and 7 to 6 count two. At the upper 6 the
 * equal neighbour moves i down, then 6 to 5 and 5 to 4 bring the count to four, leaving 8,7,6,5,4
 * in the array.
 */
public void checkForStraight(int[] cardValues, boolean isPlayer){
    int currentCardValueToCompare=0;
    int i=0;
    int playerIndex=0;
    int dealerIndex=0;
    int innerIndex=0;

    for(i=cardValues.length-1;i>=1;i--){
        currentCardValueToCompare = cardValues[i];
        // Looks below the current card for either a duplicate or the value one lower, and stops at
        // the first step found.
        for(innerIndex=i;innerIndex>=1;innerIndex--){
            if(currentCardValueToCompare == cardValues[innerIndex-1]){
                // A duplicate moves the outer index down, so the gap test after this loop and the
                // next outer pass start from the lower copy.
                i--;
            }
            else if(currentCardValueToCompare == cardValues[innerIndex-1]+1){
                consecutiveNumberCounter++;
                if (isPlayer) {
                    straightCardValuesPlayer[playerIndex]=cardValues[innerIndex];
                    // Writing the higher value at the current index and the lower at the next lets
                    // adjacent steps share an entry: step 8 to 7 writes indices 0 and 1, then step
                    // 7 to 6 writes 7 again at 1 and 6 at 2.
                    straightCardValuesPlayer[++playerIndex]=cardValues[innerIndex - 1];
                }
                else {
                    straightCardValuesDealer[dealerIndex]=cardValues[innerIndex];
                    straightCardValuesDealer[++dealerIndex]=cardValues[innerIndex - 1];
                }
                break;
            }
        }
        // A gap before four steps discards the run and restarts the array index; once the count
        // reaches four, gaps no longer reset it.
        if(i != 0 && cardValues[i] != cardValues[i-1]+1 && consecutiveNumberCounter < 4){
            consecutiveNumberCounter=0;

            if(isPlayer) {
                playerIndex=0;
            }
            else dealerIndex=0;
        }
    }

    // Four steps mean five distinct consecutive values.
    if(consecutiveNumberCounter>=4) {
        specialHandRanking = "Straight";
        isStraight = true;
        if (isPlayer)
            playerHighestWinCondition = WIN_ON_STRAIGHT;
        else dealerHighestWinCondition = WIN_ON_STRAIGHT;
    }

    // Ace-low straight: A-2-3-4-5
    if(Arrays.binarySearch(cardValues, 14)>=0 && Arrays.binarySearch(cardValues, 2)>=0 && Arrays.binarySearch(cardValues, 3)>=0 &&
       Arrays.binarySearch(cardValues, 4)>=0 && Arrays.binarySearch(cardValues, 5)>=0){
        // The ace counts as 14, so A-2-3-4-5 has no one-step link from 5 to the ace and is found
        // by direct search instead.
        specialHandRanking = "Straight";
        if (isPlayer)
            playerHighestWinCondition = WIN_ON_STRAIGHT;
        else dealerHighestWinCondition = WIN_ON_STRAIGHT;
    }

                // Ten through ace is also found as a normal five-step run; this search adds the
                // royal flag, which picks a separate sound in the sound methods.
                if (Arrays.binarySearch(cardValues, 14) >= 0 && Arrays.binarySearch(cardValues, 13) >= 0 && Arrays.binarySearch(cardValues, 12) >= 0 &&
                        Arrays.binarySearch(cardValues, 11) >= 0 && Arrays.binarySearch(cardValues, 10) >= 0) {
                    specialHandRanking = "Royal Straight";
                    if (isPlayer) {
                        playerHighestWinCondition = WIN_ON_STRAIGHT;
                        isRoyalStraightPlayer = true;
                    } else {
                        dealerHighestWinCondition = WIN_ON_STRAIGHT;
                        isRoyalStraightDealer = true;
                    }
                }

    gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);
    // Reset here because the counter is a field shared by both sides.
    consecutiveNumberCounter=0;



}
/**
 * Sorts both straight arrays ascending, which moves entries left at zero to the front and the
 * highest recorded values to indices 6 down to 2. The first index from the top where they differ
 * decides, and equal down to index 2 marks a tie. Example: player 9,8,7,6,5 against dealer
 * 7,6,5,4,3 differ at index 6, 9 against 7, so the player's straight is larger. Both arrays are
 * then zeroed for the next hand.
 */
public void checkForHighestStraightHand(){
    int i;
    Arrays.sort(straightCardValuesPlayer);
    Arrays.sort(straightCardValuesDealer);
    for(i=straightCardValuesPlayer.length - 1;i>=2;i--){
        if(straightCardValuesPlayer[i] - straightCardValuesDealer[i] > 0){
            isPlayerStraightArrayLargest=true;
            break;
        }
        else if((straightCardValuesPlayer[i] - straightCardValuesDealer[i]) < 0){
            isPlayerStraightArrayLargest=false;
            break;
        }
        else if(i==2){
            // On a tie isPlayerStraightArrayLargest keeps its value; resetAllValues sets it false.
            areBothSpecialCasesSame=true;
        }
    }
    Arrays.fill(straightCardValuesPlayer, 0);
    Arrays.fill(straightCardValuesDealer, 0);
}

/**
 * Raises the rank only when both the pair flag and the triple flag are set for that side, so it
 * must run after checkForPairValues and checkForThreeOfKind.
 */
public void checkForFullHouse(int[] cardValues, boolean isPlayer){
    if(isPlayer) {
        if (fullHousePairPlayer==true && fullHouseThreeOfKindPlayer == true) {
            specialHandRanking = "Full House";
            gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);
            playerHighestWinCondition = WIN_ON_FULLHOUSE;
        }
    }
    else{
        if(fullHousePairDealer==true && fullHouseThreeOfKindDealer==true){
            specialHandRanking = "Full House";
            gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);
            dealerHighestWinCondition= WIN_ON_FULLHOUSE;
        }
    }



}

/**
 * Counts adjacent equal values; three equal steps in a row mean four equal cards. The local
 * counter shadows the field of the same name. Each step adds the value to the side's sum, so four
 * 7s in 2,7,7,7,7,10,12 end with count 3 and sum 21.
 */
public void checkForFourOfKind(int[] cardValues, boolean isPlayer){
    int fourOfKind=0;

    for(int i=0;i<cardValues.length;i++){
        if(i<cardValues.length-1){
            if(cardValues[i]==cardValues[i+1]){
                // Stops at a fifth equal value so the sum stays at three times the card value.
                if(fourOfKind==3)
                    break;


                fourOfKind++;

                if(isPlayer){
                    sumOfFourOfKindPlayer += cardValues[i];
                }
                if(!isPlayer){
                    sumOfFourOfKindDealer += cardValues[i];
                }



            }
            else if(fourOfKind<3){
                // Runs shorter than four cards are discarded with their sum; after three steps
                // this branch is skipped, so later cards keep the result.
                fourOfKind=0;
                if(isPlayer){
                    sumOfFourOfKindPlayer=0;
                }
                else
                    sumOfFourOfKindDealer=0;
            }
        }
    }
    if(fourOfKind>=3){
        specialHandRanking ="Four Card";
        gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);
        if (isPlayer){
            playerHighestWinCondition = WIN_ON_FOUROFAKIND;
        }
        else
            dealerHighestWinCondition = WIN_ON_FOUROFAKIND;

    }


}

/**
 * Suits are sorted, so equal suits sit together; four adjacent matches mean five cards of one suit
 * and record that suit. Example: suits 0,1,1,1,1,1,3 reach a count of 4 at index 4 and set
 * flushType to 1.
 */
public void checkForFlush(int[] cardValues, int[] cardTypes, boolean isPlayer){
    for(int i=0;i<cardTypes.length;i++){
        if(i<cardTypes.length-1){
            if(cardTypes[i]==cardTypes[i+1]){
                flushCount++;

                if(flushCount>=4){
                    flushType = cardTypes[i];
                    break;
                }


            }
            else if(flushCount<4){
                flushCount=0;

            }
        }
    }


    if(flushCount>=4) {
        isFlush = true;
        if(isPlayer){
            playerHighestWinCondition = WIN_ON_FLUSH;
            // Passes the suit and side to the fragment, whose flush comparison compareCards uses
            // when both ranks are WIN_ON_FLUSH.
            gameBoardFragment.findFlush(flushType, true);
        }
        else{

            dealerHighestWinCondition = WIN_ON_FLUSH;
            gameBoardFragment.findFlush(flushType, false);
        }
        specialHandRanking = "Flush";
        gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);

    }
    // flushCount is a field, so it is reset for the next side.
    flushCount=0;
}
/**
 * The straight-flush decision comes from the fragment: after checkForStraightFlus runs, the side's
 * flag on the fragment is read here. The ace-low block applies the same flag test when A, 2, 3, 4
 * and 5 are all present and the suit entries at the indexes where those values were found are
 * equal.
 */
public void checkForStraightFlush(int[] cardValues, int[] cardTypes, boolean isPlayer){

gameBoardFragment.checkForStraightFlus(isPlayer);


        if(isPlayer){
           if(gameBoardFragment.isStraightFlushPlayer){
               specialHandRanking = "Straight Flush";

               playerHighestWinCondition = WIN_ON_STRAIGHTFLUSH;
           }
        }
        else{
            if(gameBoardFragment.isStraightFlushDealer){
               specialHandRanking = "Straight Flush";
                dealerHighestWinCondition= WIN_ON_STRAIGHTFLUSH;
            }
        }

    if((Arrays.binarySearch(cardValues, 14) >= 0 && Arrays.binarySearch(cardValues, 2) >= 0 && Arrays.binarySearch(cardValues, 3) >= 0 &&
            Arrays.binarySearch(cardValues, 4) >= 0 && Arrays.binarySearch(cardValues, 5) >= 0) && (cardTypes[Arrays.binarySearch(cardValues, 14)] == cardTypes[Arrays.binarySearch(cardValues, 2)] &&
            cardTypes[Arrays.binarySearch(cardValues, 14)] == cardTypes[Arrays.binarySearch(cardValues, 3)] &&
            cardTypes[Arrays.binarySearch(cardValues, 14)] == cardTypes[Arrays.binarySearch(cardValues, 4)] &&
            cardTypes[Arrays.binarySearch(cardValues, 14)] == cardTypes[Arrays.binarySearch(cardValues, 5)])){
        if(isPlayer && gameBoardFragment.isStraightFlushPlayer==true){
            specialHandRanking = "Straight Flush";
            playerHighestWinCondition = WIN_ON_STRAIGHTFLUSH;
        }
        else if(!isPlayer){
            if(gameBoardFragment.isStraightFlushDealer==true) {
                specialHandRanking = "Straight Flush";
                dealerHighestWinCondition = WIN_ON_STRAIGHTFLUSH;
            }
        }
    }

    gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);
    fiveOfKind=0;

}
/**
 * Requires ten through ace among the values and the fragment's straight-flush flag for that side;
 * it runs last, so it overrides WIN_ON_STRAIGHTFLUSH.
 */
public void checkForRoyalFlush(int[] cardValues, int[] cardTypes, boolean isPlayer){
    if((Arrays.binarySearch(cardValues, 10) >= 0 && Arrays.binarySearch(cardValues, 11) >= 0 && Arrays.binarySearch(cardValues, 12) >= 0 &&
            Arrays.binarySearch(cardValues, 13) >= 0 && Arrays.binarySearch(cardValues, 14) >= 0)) {
        if (isPlayer && gameBoardFragment.isStraightFlushPlayer) {
            specialHandRanking = "Royal Flush";
            playerHighestWinCondition = WIN_ON_ROYALFLUSH;
            gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);
        } else if (!isPlayer && gameBoardFragment.isStraightFlushDealer) {
            specialHandRanking = "Royal Flush";
            dealerHighestWinCondition = WIN_ON_ROYALFLUSH;
            gameBoardFragment.displayTextViews(specialHandRanking, isPlayer);


        }
    }

}


/**
 * A higher rank wins outright; equal ranks go to that rank's tie-break. Payouts are then computed
 * from the player's rank, and resetAllValues clears the state. Both sides must have been evaluated
 * first, and the dealer's rank must not yet have been cleared by the delayed dealer sound.
 */
public void compareCards(){
    if(playerHighestWinCondition == dealerHighestWinCondition){
    switch(playerHighestWinCondition){
    // No pair and royal flush use comparison flags held on the fragment rather than values stored
    // here.
    case WIN_ON_NOPAIR:
        if(gameBoardFragment.isPlayerArrayLargest==true){
        	gameBoardFragment.displayeWinningTextView("Player Win");
        }
        else{
            if(gameBoardFragment.isPlayerArrayLargest==false && gameBoardFragment.areBothArraySame==false){
            	gameBoardFragment.displayeWinningTextView("Dealer Win");
            }
            else{
                gameDraw = true;
                gameBoardFragment.displayeWinningTextView("Draw");
            }
        }
        break;
    // The higher pair wins; equal pairs fall back to the fragment's comparison flags.
    case WIN_ON_PAIR:
        if(firstMaxValuePlayer == firstMaxValueDealer){
            if(gameBoardFragment.isPlayerArrayLargest==true){
            	gameBoardFragment.displayeWinningTextView("Player Win");
            }
            else{
                if(gameBoardFragment.isPlayerArrayLargest==false && gameBoardFragment.areBothArraySame==false){
                	gameBoardFragment.displayeWinningTextView("Dealer Win");
                }
                else{
                    gameDraw = true;
                    gameBoardFragment.displayeWinningTextView("Draw");
                }
            }
        }
        else{
            if(firstMaxValuePlayer > firstMaxValueDealer){
            	gameBoardFragment.displayeWinningTextView("Player Win");
            }
            else{
            	gameBoardFragment.displayeWinningTextView("Dealer Win");
            }
        }

        break;
    // With both pairs equal, the sorted arrays are read from the top: index length - 1, then
    // length - 3, then length - 5. A top card equal to a pair value means that pair sits there,
    // and the next card down is checked. The dealer array is indexed with the player's length, so
    // both arrays must be the same length. Example: 4,6,6,9,9 against 3,6,6,9,9: the 9s and 6s
    // match their pairs, and index 0 gives 4 over 3, a player win.
    case WIN_ON_TWOPAIR:
        if(firstMaxValuePlayer == firstMaxValueDealer && secoundMaxValuePlayer == secoundMaxValueDealer){

            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1]){
                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] != firstMaxValuePlayer){
                    // An equal top card that is not the top pair is treated as an equal kicker,
                    // giving a draw.
                    gameBoardFragment.displayeWinningTextView("Draw");
                }
                else{
                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 3] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 3]){
                        if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 3] != secoundMaxValuePlayer){
                            gameBoardFragment.displayeWinningTextView("Draw");
                        }
                       else{
                            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5]){
                            	gameBoardFragment.displayeWinningTextView("Draw");
                            }
                            else{
                                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5]){
                                	gameBoardFragment.displayeWinningTextView("Dealer Win");
                                }
                                else{
                                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5]){
                                    	gameBoardFragment.displayeWinningTextView("Player Win");
                                    }
                                }

                            }
                        }
                    }

                   else{
                        // The top pair sits at the top, but the cards at length - 3 differ: the
                        // higher one wins.
                        if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 3] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 3]){
                        	gameBoardFragment.displayeWinningTextView("Dealer Win");
                        }
                        else{
                            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 3] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 3]){
                            	gameBoardFragment.displayeWinningTextView("Player Win");
                            }
                        }


                    }

                }
            }
            else{
                // Equal pairs but different top cards: the higher top card wins.
                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1]){
                	gameBoardFragment.displayeWinningTextView("Dealer Win");
                }
                else{
                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1]){
                    	gameBoardFragment.displayeWinningTextView("Player Win");
                    }
                }

            }
        }
        else if(firstMaxValuePlayer == firstMaxValueDealer){
            if(secoundMaxValuePlayer > secoundMaxValueDealer){
            	gameBoardFragment.displayeWinningTextView("Player Win");
            }
            else{
                if(secoundMaxValuePlayer < secoundMaxValueDealer){
                	gameBoardFragment.displayeWinningTextView("Dealer Win");
                }
            }
        }
        else{
            if(firstMaxValuePlayer > firstMaxValueDealer){
            	gameBoardFragment.displayeWinningTextView("Player Win");
            }
            else{
            	gameBoardFragment.displayeWinningTextView("Dealer Win");
            }
        }
        break;

    // The higher triple wins. On equal triples, if the top card is not the triple, index length -
    // 2 is compared next; if it is the triple, length - 4 and then length - 5 are compared.
    // Example: 3,8,9,9,9 against 2,8,9,9,9: the top 9s are the triple, index 1 holds 8 on both
    // sides, and index 0 gives 3 over 2, a player win.
    case WIN_ON_THREEOFAKIND:
        if(threeOfKindValuePlayer > threeOfKindValueDealer){
        	gameBoardFragment.displayeWinningTextView("Player Win");
        }
        else{
            if(threeOfKindValuePlayer < threeOfKindValueDealer){
            	gameBoardFragment.displayeWinningTextView("Dealer Win");
            }
            else{
                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1]){
                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] != threeOfKindValuePlayer){
                        // The top card is a kicker here. The next card down is compared, and if it
                        // holds the triple's value, index length - 5 settles the tie.
                        if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 2] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 2]){
                            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 2] != threeOfKindValuePlayer){
                                gameBoardFragment.displayeWinningTextView("Draw");
                            }
                            else{
                                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5])
                                	gameBoardFragment.displayeWinningTextView("Draw");
                                else{
                                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5])
                                    	gameBoardFragment.displayeWinningTextView("Dealer Win");
                                    else{
                                        if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5])
                                        	gameBoardFragment.displayeWinningTextView("Player Win");
                                    }
                                }

                            }

                        }
                        else{
                            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 2] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 2])
                            	gameBoardFragment.displayeWinningTextView("Dealer Win");
                            else{
                                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 2] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 2])
                                	gameBoardFragment.displayeWinningTextView("Player Win");

                            }
                        }
                    }
                    else{
                        if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1])
                        	gameBoardFragment.displayeWinningTextView("Player Win");
                        else{
                            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1])
                            	gameBoardFragment.displayeWinningTextView("Dealer Win");
                            else{
                                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1]){
                                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] == threeOfKindValuePlayer){
                                        if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 4] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 4]){
                                            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] == displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5])
                                            	gameBoardFragment.displayeWinningTextView("Draw");
                                            else{
                                                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5])
                                                	gameBoardFragment.displayeWinningTextView("Dealer win");
                                                else{
                                                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 5] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 5])
                                                    	gameBoardFragment.displayeWinningTextView("Player win");
                                                }

                                            }
                                        }
                                        else{
                                            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 4] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 4])
                                            	gameBoardFragment.displayeWinningTextView("Dealer Win");

                                            else{
                                                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 4] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 4])
                                                	gameBoardFragment.displayeWinningTextView("Player Win");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else{
                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1]){
                    	gameBoardFragment.displayeWinningTextView("Player Win");
                    }
                    else{
                        if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length - 1] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalPlayer.length - 1]){
                        	gameBoardFragment.displayeWinningTextView("Dealer Win");
                        }
                    }
                }
            }
        }
        break;

    // The winner between equal straights comes from checkForHighestStraightHand, which also clears
    // both straight arrays.
    case WIN_ON_STRAIGHT:
        checkForHighestStraightHand();
        if(isPlayerStraightArrayLargest){
        	gameBoardFragment.displayeWinningTextView("Player Win");
        }
        else{
            if(isPlayerStraightArrayLargest==false && areBothSpecialCasesSame==false){
            	gameBoardFragment.displayeWinningTextView("Dealer Win");
            }
            else{
                gameBoardFragment.displayeWinningTextView("Draw");
            }
        }
        break;

    case WIN_ON_FLUSH:
        // The fragment compares its own flush data and sets the flags read below.
        gameBoardFragment.compareSpecialCaseArrayFlush();
        if(gameBoardFragment.isPlayerSpecialCaseLargestFlush){
        	gameBoardFragment.displayeWinningTextView("Player win");
        }
        else{
            if(gameBoardFragment.isPlayerSpecialCaseLargestFlush==false && gameBoardFragment.areBothSpecialCasesSameFlush==false){
            	gameBoardFragment.displayeWinningTextView("Dealer win");
            }
            else{
                gameBoardFragment.displayeWinningTextView("Draw");
            }

        }
        break;

    // checkForPairValues counts a triple as a pair, so when the top pair equals the triple's
    // value, the second pair is the full house's pair. Example: 9,9,9 with 5,5 records 9 as the
    // first pair, replaced here by 5. The triple then decides, and on equal triples the pair
    // decides.
    case WIN_ON_FULLHOUSE:
        if(threeOfKindValuePlayer==firstMaxValuePlayer){
            firstMaxValuePlayer = secoundMaxValuePlayer;
        }
        if(threeOfKindValueDealer==firstMaxValueDealer){
            firstMaxValueDealer = secoundMaxValueDealer;
        }
        if(threeOfKindValuePlayer==threeOfKindValueDealer){
            if(firstMaxValuePlayer==firstMaxValueDealer){
            	gameBoardFragment.displayeWinningTextView("Draw");
            }
            else{
                if(firstMaxValuePlayer > firstMaxValueDealer){
                	gameBoardFragment.displayeWinningTextView("Player Win");
                }
                else{
                	gameBoardFragment.displayeWinningTextView("Dealer Win");
                }
            }
        }
        else{
            if(threeOfKindValuePlayer > threeOfKindValueDealer){
            	gameBoardFragment.displayeWinningTextView("Player Win");
            }
            else{
            	gameBoardFragment.displayeWinningTextView("Dealer Win");
            }
        }
        break;
    case WIN_ON_FOUROFAKIND:
        // The sums are three times the quad value, so the larger sum is the larger quad. On equal
        // quads the top cards decide. If those match and the top card is the quad value (sum
        // divided by three, e.g. 21 / 3 = 7), index 2 of each array is compared instead.
        if(sumOfFourOfKindPlayer > sumOfFourOfKindDealer){
        	gameBoardFragment.displayeWinningTextView("Player Win");
        }
        else if(sumOfFourOfKindPlayer < sumOfFourOfKindDealer){
        	gameBoardFragment.displayeWinningTextView("Dealer Win");
        }
        else{
            if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length-1] > displayedCardValuesOriginalDealer[displayedCardValuesOriginalDealer.length-1]){
            	gameBoardFragment.displayeWinningTextView("Player Win");
            }
            else{
                if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length-1] < displayedCardValuesOriginalDealer[displayedCardValuesOriginalDealer.length-1]){
                	gameBoardFragment.displayeWinningTextView("Dealer Win");
                }
                else{
                    if(displayedCardValuesOriginalPlayer[displayedCardValuesOriginalPlayer.length-1] == sumOfFourOfKindPlayer/3){
                        if(displayedCardValuesOriginalPlayer[2] < displayedCardValuesOriginalDealer[2]){
                        	gameBoardFragment.displayeWinningTextView("Dealer Win");
                        }
                        else if(displayedCardValuesOriginalPlayer[2] > displayedCardValuesOriginalDealer[2]){
                        	gameBoardFragment.displayeWinningTextView("Player Win");
                        }
                        else{
                        	gameBoardFragment.displayeWinningTextView("Draw");
                        }
                    }
                    else{
                    	gameBoardFragment.displayeWinningTextView("Draw");
                    }
                }
            }
        }
        break;
    case WIN_ON_STRAIGHTFLUSH:

        // The fragment compares its own straight-flush data and sets the flags read below.
        gameBoardFragment.compareSpecialCaseArrayStraightFlush();
        if(gameBoardFragment.isPlayerSFSpecialCaseLargest){
        	gameBoardFragment.displayeWinningTextView("Player Win");
        }
        else{
            if(gameBoardFragment.isPlayerSFSpecialCaseLargest==false && gameBoardFragment.areBothSFSpecialCasesSame==false){
            	gameBoardFragment.displayeWinningTextView("Dealer win");
            }
            else{
            	gameBoardFragment.displayeWinningTextView("Draw");
            }

        }
        break;
    case WIN_ON_ROYALFLUSH:
        if(gameBoardFragment.isPlayerArrayLargest){
        	gameBoardFragment.displayeWinningTextView("Player Win");
        }
        else{
            if(gameBoardFragment.isPlayerArrayLargest==false && !gameBoardFragment.areBothArraySame){
            	gameBoardFragment.displayeWinningTextView("Dealer Win");

            }
            else{
                	gameBoardFragment.displayeWinningTextView("Draw");

            }

        }
   break;

   default:break;
}
    }
    else if(playerHighestWinCondition > dealerHighestWinCondition){
        // Different ranks: the numeric order of the WIN_ON_ constants decides.
        gameBoardFragment.displayeWinningTextView("Player Win");
    }
    else{
        gameBoardFragment.displayeWinningTextView("Dealer Win");
    }
// Payouts use only the player's rank: ante and pair amounts are calculated before the total.
gameBoardFragment.calculateWinningAmountAnte(playerHighestWinCondition);
    gameBoardFragment.calculateWinningAmountPair(playerHighestWinCondition);
    gameBoardFragment.calculateTotalWinningAmount();
// Clears per-hand state so the next hand's checks start from zero.
resetAllValues();
}

/**
 * Returns this class's fields and the fragment's comparison flags and arrays to their starting
 * values. The dealer's rank and royal-straight flag are not cleared here;
 * playSoundsForSpecialCasesDealer clears them.
 */
public void resetAllValues(){
    pairCount=0;
    threeOfKindCount=0;
    threeOfKindValueDealer=0;
    threeOfKindValuePlayer=0;
    pairValueDealer=0;
    pairValuePlayer=0;
    sumOfFlushValuesDealer=0;
    sumOfFlushValuesPlayer=0;
    sumOfFourOfKindDealer=0;
    sumOfFourOfKindPlayer=0;
    sumOfStraightFlushValuesDealer=0;
    sumOfStraightFlushValuesPlayer=0;
    flush=false;
    flushCount=0;
    fullHouseDealer=false;
    fullHousePlayer=false;
    fullHousePairPlayer=false;
    fullHousePairDealer=false;
    fullHouseThreeOfKindDealer=false;
    fullHouseThreeOfKindPlayer=false;
    // compareCards reads these fragment flags on ties, so they are cleared along with the local
    // state.
    gameBoardFragment.isPlayerArrayLargest = false;
    gameBoardFragment.areBothArraySame = false;
    playerHighestWinCondition=0;
    isPlayerStraightArrayLargest=false;
    areBothSpecialCasesSame=false;
    flushType=0;
    sumOfFourOfKindPlayer=0;
    sumOfFourOfKindDealer=0;
    isRoyalStraightPlayer=false;
    isStraight=false;
    isFlush=false;
    Arrays.fill(gameBoardFragment.straightFlushValuesDealer, 0);
    Arrays.fill(gameBoardFragment.straightFlushValuesPlayer, 0);
    Arrays.fill(gameBoardFragment.playerBestCaseFlush, 0);
    Arrays.fill(gameBoardFragment.dealerBestCaseFlush, 0);
    gameBoardFragment.isPlayerSpecialCaseLargestFlush = false;
    gameBoardFragment.areBothSpecialCasesSameFlush = false;
    gameBoardFragment.isPlayerSFSpecialCaseLargest = false;
    gameBoardFragment.areBothSFSpecialCasesSame = false;
    Arrays.fill(straightCardValuesPlayer, 0);
    Arrays.fill(straightCardValuesDealer, 0);

}

/**
 * Plays the sound for the player's rank through Soundpool; ranks without a case play nothing. A
 * straight with the royal flag gets its own sound.
 */
public void playSoundsForSpecialCasesPlayer(){
    switch(playerHighestWinCondition){
    case WIN_ON_NOPAIR:
        Soundpool.playSound(Soundpool.ID_SOUND_NO_PAIR);
        break;
    case WIN_ON_PAIR:
        Soundpool.playSound(Soundpool.ID_SOUND_ONE_PAIR);
        break;
    case WIN_ON_TWOPAIR:
        Soundpool.playSound(Soundpool.ID_SOUND_TWO_PAIR);
        break;
    case WIN_ON_THREEOFAKIND:
        Soundpool.playSound(Soundpool.ID_SOUND_TRIPLE);
        break;
    case WIN_ON_STRAIGHT:
        if(isRoyalStraightPlayer)
            Soundpool.playSound(Soundpool.ID_SOUND_ROYAL_STRAIGHT);
        else
            Soundpool.playSound(Soundpool.ID_SOUND_STRAIGHT);
        break;
    case WIN_ON_FLUSH:
        Soundpool.playSound(Soundpool.ID_SOUND_FLUSH);
        break;
    case WIN_ON_FULLHOUSE:
        Soundpool.playSound(Soundpool.ID_SOUND_FULL_HOUSE);
        break;
    case WIN_ON_FOUROFAKIND:
        Soundpool.playSound(Soundpool.ID_SOUND_FOUR_KIND);
        break;
    case WIN_ON_STRAIGHTFLUSH:
        Soundpool.playSound(Soundpool.ID_SOUND_STRAIGHT_FLUSH);
        break;
    case WIN_ON_ROYALFLUSH:
        Soundpool.playSound(Soundpool.ID_SOUND_ROYAL_FLUSH);
        break;

    default:break;
    }

}
/**
 * Same mapping for the dealer, run from the delayed Handler post in gameBoardFunctionality.
 */
public void playSoundsForSpecialCasesDealer(){
    switch(dealerHighestWinCondition){
        case WIN_ON_NOPAIR:
            Soundpool.playSound(Soundpool.ID_SOUND_NO_PAIR);
            break;
        case WIN_ON_PAIR:
            Soundpool.playSound(Soundpool.ID_SOUND_ONE_PAIR);
            break;
        case WIN_ON_TWOPAIR:
            Soundpool.playSound(Soundpool.ID_SOUND_TWO_PAIR);
            break;
        case WIN_ON_THREEOFAKIND:
            Soundpool.playSound(Soundpool.ID_SOUND_TRIPLE);
            break;
        case WIN_ON_STRAIGHT:
            if(isRoyalStraightDealer)
                Soundpool.playSound(Soundpool.ID_SOUND_ROYAL_STRAIGHT);
            else
                Soundpool.playSound(Soundpool.ID_SOUND_STRAIGHT);
            break;
        case WIN_ON_FLUSH:
            Soundpool.playSound(Soundpool.ID_SOUND_FLUSH);
            break;
        case WIN_ON_FULLHOUSE:
            Soundpool.playSound(Soundpool.ID_SOUND_FULL_HOUSE);
            break;
        case WIN_ON_FOUROFAKIND:
            Soundpool.playSound(Soundpool.ID_SOUND_FOUR_KIND);
            break;
        case WIN_ON_STRAIGHTFLUSH:
            Soundpool.playSound(Soundpool.ID_SOUND_STRAIGHT_FLUSH);
            break;
        case WIN_ON_ROYALFLUSH:
            Soundpool.playSound(Soundpool.ID_SOUND_ROYAL_FLUSH);
            break;

        default:break;
    }
    // The only place in this class where the dealer's rank and royal flag are reset, so later
    // reads see WIN_ON_NOPAIR until the dealer is evaluated again.
    dealerHighestWinCondition=0;
    isRoyalStraightDealer=false;

}

}
