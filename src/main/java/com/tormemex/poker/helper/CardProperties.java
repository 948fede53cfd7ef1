/*
 * Keeps one shared, mutable record of a hand's state: dealer and player card arrays, two card-type
 * arrays, and for each of the Lower and Upper sides a win-condition code plus first, second and
 * third max values. Callers fill it through the setters and read it back through the getters.
 * Nothing here computes, validates or clears the values, so they persist until overwritten.
 */
package com.tormemex.poker.helper;

public class CardProperties {
	/**
	 * Int fields start at 0 and array fields at null until their setters run; no range is checked
	 * when a value is stored.
	 */
	private int cardValue;
	private int[] cardTypeLower;
	private int[] cardTypeUpper;
	private int LowerCardWinCondition;
	private int UpperCardWinCondition;
	private int LowerCardfirstMax;
	private int LowerCardsecoundMax;
	private int LowerCardthirdMax;
	
	private int UpperCardfirstMax;
	private int UpperCardsecoundMax;
	private int UpperCardthirdMax;
	private int[] dealerCardArray;
	private int[] playerCardArray;
	private static CardProperties ref = null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards, so every
	 * caller of getInstance shares one state. The implicit public constructor still allows
	 * separate instances that do not share it.
	 */
	public static CardProperties getInstance() {
		if (ref == null) {
			ref = new CardProperties();
		}
		return ref;
	}

	public int[] getDealerCardArray() {
		return dealerCardArray;
	}

	public void setDealerCardArray(int[] UpperCardArray) {
		// Stores the caller's array reference, not a copy, so later edits to that array, or to the
		// one a getter returns, change the shared state.
		this.dealerCardArray = UpperCardArray;
	}

	public void setPlayerCardArray(int[] LowerCardArray) {
		this.playerCardArray = LowerCardArray;
	}

	public int[] getPlayerCardArray() {
		return playerCardArray;
	}

	public int getCardValue() {
		return cardValue;
	}

	public void setCardValue(int cardValue) {
		this.cardValue = cardValue;
	}

	public int[] getCardTypeLower() {
		return cardTypeLower;
	}

	public void setCardTypeLower(int[] cardTypeLower) {
		this.cardTypeLower = cardTypeLower;
	}

	public int[] getCardTypeUpper() {
		return cardTypeUpper;
	}

	public void setCardTypeUpper(int[] cardTypeUpper) {
		this.cardTypeUpper = cardTypeUpper;
	}

	// <------------- Getter Setter of dealer start------------>//

	public int getUpperCardWinCondition() {
		return UpperCardWinCondition;
	}

	public void setUpperCardWinCondition(int UpperCardWinCondition) {
		this.UpperCardWinCondition = UpperCardWinCondition;
	}
	
	// <------------- Getter Setter of player start------------>//
	
	public int getLowerCardWinCondition() {
		return LowerCardWinCondition;
	}

	public void setLowerCardWinCondition(int LowerCardWinCondition) {
		this.LowerCardWinCondition = LowerCardWinCondition;
	}

	public int getLowerCardfirstMax() {
		return LowerCardfirstMax;
	}

	public void setLowerCardfirstMax(int LowerCardfirstMax) {
		this.LowerCardfirstMax = LowerCardfirstMax;
	}

	public int getLowerCardsecoundMax() {
		return LowerCardsecoundMax;
	}

	public void setLowerCardsecoundMax(int LowerCardsecoundMax) {
		this.LowerCardsecoundMax = LowerCardsecoundMax;
	}

	public int getLowerCardthirdMax() {
		return LowerCardthirdMax;
	}

	public void setLowerCardthirdMax(int LowerCardthirdMax) {
		this.LowerCardthirdMax = LowerCardthirdMax;
	}
	
	// <------------- Getter Setter of dealer start------------>//
	
	public int getUpperCardfirstMax() {
		return UpperCardfirstMax;
	}

	public void setUpperCardfirstMax(int UpperCardfirstMax) {
		this.UpperCardfirstMax = UpperCardfirstMax;
	}

	public int getUpperCardsecoundMax() {
		return UpperCardsecoundMax;
	}

	public void setUpperCardsecoundMax(int UpperCardsecoundMax) {
		this.UpperCardsecoundMax = UpperCardsecoundMax;
	}

	public int getUpperCardthirdMax() {
		return UpperCardthirdMax;
	}

	public void setUpperCardthirdMax(int UpperCardthirdMax) {
		this.UpperCardthirdMax = UpperCardthirdMax;
	}
	
}
