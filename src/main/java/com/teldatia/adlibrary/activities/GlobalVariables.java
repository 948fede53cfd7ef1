/*
 * Static ad list shared process-wide; InterstitialActivity reads it in onCreate.
 */
package com.teldatia.adlibrary.activities;

import java.util.ArrayList;

public class GlobalVariables {

	public static ArrayList<AppData> appDataList;
}
