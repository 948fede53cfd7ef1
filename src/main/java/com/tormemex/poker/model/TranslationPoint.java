/*
 * Stores screen coordinates for the board in plain int fields: an x and y array, a screen
 * location, four chip spots, the play and new-game buttons, statistics, home, a card, and forward
 * and backward chip translations. It has no logic: each setter writes one field and its getter
 * returns it. A value that was never set reads as 0, or null for the arrays. getInstance builds a
 * new object on every call, so two callers share values only if they pass the same instance
 * around.
 */
package com.tormemex.poker.model;

public class TranslationPoint {

	/**
	 * Both arrays are kept by reference, so later writes to the array handed to setX or setY show
	 * through getX and getY.
	 */
	private int[] x;
	private int[] y;
	private int screenLocationX;
	private int screenLocationY;
	/**
	 * The first chip spot has no digit in its field names; getChips1LocX, setChips1LocX,
	 * getChips1LocY and setChips1LocY read and write these two fields.
	 */
	private int chipsLocX;
	private int chipsLocY;
	private int chips2LocX;
	private int chips2LocY;
	private int chips3LocX;
	private int chips3LocY;
	private int chips4LocX;
	private int chips4LocY;
	private int gamePlayButtonLocX;
	private int gamePlayButtonLocY;
	/**
	 * Read by getNewGameButtonLocX and getGameNewButtonLocY and written by setGameNewButtonX and
	 * setGameNewButtonY. The play button's setters likewise drop Loc from their names.
	 */
	private int gameNewButtonLocX;
	private int gameNewButtonLocY;
	private int statisticsLocX;
	private int statisticsLocY;
	/**
	 * Written by setChipTranslationPointX/Y and read by getChipsTranslationPointX/Y, whose names
	 * carry an extra s.
	 */
	private int chipTranslationPointX;
	private int chipTranslationPointY;
	private int homeLocX;
	private int homeLocY;
	private int cardX;
	private int cardY;
	private int chipBackwardTranslationX;
	private int chipBackwardTranslationY;

	/**
	 * Returns a fresh instance with every field at its default, so no state is shared between
	 * calls.
	 */
	public static TranslationPoint getInstance(){
		return new TranslationPoint();
	}

	public int[] getX() {
		return x;
	}

	public void setX(int[] x) {
		this.x = x;
	}

	public int[] getY() {
		return y;
	}

	public void setY(int[] y) {
		this.y = y;
	}

	public void setScreenLocationX(int ScreenLocationX) {
		this.screenLocationX = ScreenLocationX;
	}

	public void setChipTranslationPointX(int chipTranslationX) {
		this.chipTranslationPointX = chipTranslationX;
	}
	
	public int getChipsTranslationPointX() {
		return chipTranslationPointX;
	}


	public void setChipTranslationPointY(int chipTranslationY) {
		this.chipTranslationPointY = chipTranslationY;
		
	}
	public int getChipsTranslationPointY() {
		return chipTranslationPointY;
	}


	public int getScreenLocationX(){
		return screenLocationX;
	}

	public void setScreenLocationY(int ScreenLocationY) {
		this.screenLocationY = ScreenLocationY;
	}

	public int getScreenLocationY(){
		return screenLocationY;
	}

	public int getChips1LocX() {
		return chipsLocX;
	}
	public void setChips1LocX(int chipslocx) {
		this.chipsLocX = chipslocx;
	}
	public int getChips1LocY() {
		return chipsLocY;
	}
	public void setChips1LocY(int chipslocy) {
		this.chipsLocY = chipslocy;
	}

	public int getChips2LocX() {
		return chips2LocX;
	}
	public void setChips2LocX(int chipslocx) {
		this.chips2LocX = chipslocx;
	}
	public int getChips2LocY() {
		return chips2LocY;
	}
	public void setChips2LocY(int chipslocy) {
		this.chips2LocY = chipslocy;
	}

	public int getChips3LocX() {
		return chips3LocX;
	}
	public void setChips3LocX(int chipslocx) {
		this.chips3LocX = chipslocx;
	}
	public int getChips3LocY() {
		return chips3LocY;
	}
	public void setChips3LocY(int chipslocy) {
		this.chips3LocY = chipslocy;
	}

	public int getChips4LocX() {
		return chips4LocX;
	}
	public void setChips4LocX(int chipslocx) {
		this.chips4LocX = chipslocx;
	}
	public int getChips4LocY() {
		return chips4LocY;
	}
	public void setChips4LocY(int chipslocy) {
		this.chips4LocY = chipslocy;
	}

	public int getHomeLocX() {
		return homeLocX;
	}
	public void setHomeLocX(int homelocX) {
		this.homeLocX = homelocX;
	}

	public int getHomeLocY() {
		return homeLocY;
	}
	public void setHomeLocY(int homelocY) {
		this.homeLocY = homelocY;
	}
	
	public void setStatisticsLocX(int statisticslocX) {
		this.statisticsLocX = statisticslocX;
	}
	
	public int getStatisticsLocX() {
		return statisticsLocX;
	}
	
	public int getStatisticsLocY() {
		return statisticsLocY;
	}
	public void setStatisticsLocY(int statisticslocY) {
		this.statisticsLocY = statisticslocY;
	}
	
	public int getGamePlayButtonLocX() {
		return gamePlayButtonLocX;
	}
	public void setGamePlayButtonX(int gamePlayButtonLocx) {
		this.gamePlayButtonLocX = gamePlayButtonLocx;
	}
	public int getGamePlayButtonLocY() {
		return gamePlayButtonLocY;
	}
	public void setGamePlayButtonY(int gamePlayButtonLocy) {
		this.gamePlayButtonLocY = gamePlayButtonLocy;
	}
	public int getNewGameButtonLocX() {
		return gameNewButtonLocX;
	}
	public void setGameNewButtonX(int gameNewButtonLocx) {
		this.gameNewButtonLocX = gameNewButtonLocx;
	}
	public int getGameNewButtonLocY() {
		return gameNewButtonLocY;
	}
	public void setGameNewButtonY(int gameNewButtonLocy) {
		this.gameNewButtonLocY = gameNewButtonLocy;
	}
	
	/**
	 * The card setters take parameters named cardbackX and cardbackY but store them in cardX and
	 * cardY, which getCardLocX and getCardLocY return.
	 */
	public void setCardLocX(int cardbackX) {
		this.cardX = cardbackX;
	}
	public int getCardLocX() {
		return cardX;
	}
	public void setCardLocY(int cardbackY) {
		this.cardY = cardbackY;
	}
	public int getCardLocY() {
		return cardY;
	}
	
	public void setChipBackwardTranslationX(int chipBackWardTranslationX) {
		this.chipBackwardTranslationX = chipBackWardTranslationX;
	}

	public int getChipBackwardTranslationX() {
		return chipBackwardTranslationX;
	}

	public void setChipBackwardTranslationY(int chipBackWardTranslationY) {
		this.chipBackwardTranslationY = chipBackWardTranslationY;
	}

	public int getChipBackwardTranslationY() {
		return chipBackwardTranslationY;
	}
}
