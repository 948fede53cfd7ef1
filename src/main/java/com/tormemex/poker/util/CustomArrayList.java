package com.tormemex.poker.util;

/**
 * One card of a hand: its value (2 to 14, ace 14) and its suit type (1 to 4).
 */
public class CustomArrayList {

	private int playerCardValue;
	private int playerCardType;

	public CustomArrayList() {
	}

	public CustomArrayList(int playerCardValue, int playerCardType) {
		this.playerCardValue = playerCardValue;
		this.playerCardType = playerCardType;
	}

	public int getPlayerCardValue() {
		return playerCardValue;
	}

	public void setPlayerCardValue(int playerCardValue) {
		this.playerCardValue = playerCardValue;
	}

	public int getPlayerCardType() {
		return playerCardType;
	}

	public void setPlayerCardType(int playerCardType) {
		this.playerCardType = playerCardType;
	}
}
