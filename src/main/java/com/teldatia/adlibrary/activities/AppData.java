/*
 * A plain record of one ad (IDs, download URL, portrait and landscape image URLs, priority, shown
 * count and type), whose compareTo orders ads by priority, lower value first, and breaks ties by
 * shown count, fewer first.
 */
package com.teldatia.adlibrary.activities;

public class AppData implements Comparable<AppData>{

	private int marketingId;
	private String downloadURL;
	private String appID;
	private int priority;
	/**
	 * These hold image URLs; InterstitialActivity downloads the portrait or the landscape one to
	 * match the screen orientation.
	 */
	private String potraitImage;
	private String landscapeImage;
	private int shownCount;
	private int type;
	
	public int getMarketingId() {
		return marketingId;
	}

	public void setMarketingId(int marketingId) {
		this.marketingId = marketingId;
	}

	public String getDownloadURL() {
		return downloadURL;
	}

	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getShownCount() {
		return shownCount;
	}

	public void setShownCount(int shownCount) {
		this.shownCount = shownCount;
	}

	@Override
	public int compareTo(AppData another) {
		int AnotherAppPriority = another.getPriority();
		int shownAtAnother = another.getShownCount();
		// For example, priorities 1 and 3 give 1 - 3 = -2, so this ad sorts first; with equal
		// priority 2 and shown counts 4 and 1, the result is 3, so the other ad sorts first.
		if(priority==AnotherAppPriority)
		{
			return shownCount - shownAtAnother;
		}
		else
		{
			return priority - AnotherAppPriority;
		}
	}

	public String getPotraitImage() {
		return potraitImage;
	}

	public void setPotraitImage(String potraitImage) {
		this.potraitImage = potraitImage;
	}

	public String getLandscapeImage() {
		return landscapeImage;
	}

	public void setLandscapeImage(String landscapeImage) {
		this.landscapeImage = landscapeImage;
	}
	


	
}
