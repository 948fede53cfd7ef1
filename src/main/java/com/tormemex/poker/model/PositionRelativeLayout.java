/*
 * Holds a chip layout number and a position array for one relative layout. getInstance returns a
 * new object on each call, and the array is kept by reference rather than copied.
 */
package com.tormemex.poker.model;

public class PositionRelativeLayout {

	private int chipLayoutNumber;
	private int chipLoc1;
	private int chipLoc2;
	private int chipLoc3;
	private int[] layoutLocation; 

	public static PositionRelativeLayout getInstance(){
		return new PositionRelativeLayout();
	}

	public void setRelativLayoutLocation(int chipLayoutNumber) {
		this.chipLayoutNumber = chipLayoutNumber;		
	}

	public int getRelativeLayoutLocation() {
		return chipLayoutNumber;		
	}

	public void setRelativeLayoutPosition(int[] position) {
		layoutLocation = position;
	}
	
	public int[] getRelativeLayoutPosition() {
		return layoutLocation;
	}
}
