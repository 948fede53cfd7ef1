package com.tormemex.poker.util;

/**
 * Size of the popup being shown, shared by the popups between newInstance,
 * onCreateView and onResume.
 */
public class GlobalData {

	public static int deviceWidth;
	public static int deviceHeight;
}
