/*
 * Holds one set of settings values that a web service returns, as a mutable bean with a getter and
 * setter for each field. Nothing in it parses, validates or converts a value, so every field is
 * plain text and its meaning is left to the code that reads it. The class shares no state beyond
 * its own fields, and its methods need no order of calls.
 */
package com.tormemex.poker.webservice;

/**
 * DTO class to store info coming from webservice
 * 
 */
public class WebServiceDTO
{
    
	/**
	 * Every field is a String, even the ones whose names point to counts, switches or frequencies,
	 * and each stays null until its setter is called.
	 */
	private String serverAppName ;
	private  String	serverAppId;
	private  String	moreFun;
	private  String	serverInternalCrossProm;
	/**
	 * Stored as text; callers that need a number must parse it themselves and handle failure.
	 */
	private  String	serverInternalCrossPromFrequency;
	private  String serverCoverAdvertisement ;
	private  String serverInsideAdvertisement ;
	private  String serverFrequencyOfAds ;
	private  String serverShowSpecialPopup ;
	/**
	 * Kept as text as well: Integer.parseInt on it throws NumberFormatException for null, empty or
	 * non-numeric input, such as a value set to "".
	 */
	private  String serverAfterXgamesShowSpecialPopup ;
	private  String serverBuyPage  ;
	private  String serverBuyPageOfferNewUser  ;
	private  String serverBuyPopupFrequency ;
	private  String serverRealMoneyShow ;
	/**
	 * Stored exactly as received; no case folding or format check is applied.
	 */
	private  String serverCountry ;
	private  String serverMakeHimWin ;
	private  String serverRewardVideos ;
	/**
	 * Plain text, so comparing it with another version string via compareTo is lexical and puts
	 * "10" before "9"; any numeric comparison must split and parse the parts.
	 */
	private  String serverCurrentVersion;
	private  String serverShowVersionCheckupPopup;
	private  String serverBannerAdvertisement;
	/**
	 * Held as a raw string rather than a java.net.URL, so nothing here checks that it is a
	 * well-formed address.
	 */
	private  String serverRealMoneyUrl;
	
	/**
	 * Each getter returns the stored reference directly, and a getter called before its setter
	 * returns null.
	 */
	public String getServerAppId()
    {
        return serverAppId;
    }
    /**
     * Setters accept any value, including null or empty text, and replace the previous one without
     * merging or checking it.
     */
    public void setServerAppId(String serverAppId)
    {
        this.serverAppId = serverAppId;
    }
    public String getServerAppName()
    {
        return serverAppName;
    }
    public void setServerAppName(String serverAppName)
    {
        this.serverAppName = serverAppName;
    }
    public String getMoreFun()
    {
        return moreFun;
    }
    public void setMoreFun(String moreFun)
    {
        this.moreFun = moreFun;
    }
    public String getServerInternalCrossProm()
    {
        return serverInternalCrossProm;
    }
    public void setServerInternalCrossProm(String serverInternalCrossProm)
    {
        this.serverInternalCrossProm = serverInternalCrossProm;
    }
    public String getServerInternalCrossPromFrequency()
    {
        return serverInternalCrossPromFrequency;
    }
    public void setServerInternalCrossPromFrequency(String serverInternalCrossPromFrequency)
    {
        this.serverInternalCrossPromFrequency = serverInternalCrossPromFrequency;
    }
    public String getServerCoverAdvertisement()
    {
        return serverCoverAdvertisement;
    }
    public void setServerCoverAdvertisement(String serverCoverAdvertisement)
    {
        this.serverCoverAdvertisement = serverCoverAdvertisement;
    }
    public String getServerInsideAdvertisement()
    {
        return serverInsideAdvertisement;
    }
    public void setServerInsideAdvertisement(String serverInsideAdvertisement)
    {
        this.serverInsideAdvertisement = serverInsideAdvertisement;
    }
    public String getServerFrequencyOfAds()
    {
        return serverFrequencyOfAds;
    }
    public void setServerFrequencyOfAds(String serverFrequencyOfAds)
    {
        this.serverFrequencyOfAds = serverFrequencyOfAds;
    }
    public String getServerShowSpecialPopup()
    {
        return serverShowSpecialPopup;
    }
    public void setServerShowSpecialPopup(String serverShowSpecialPopup)
    {
        this.serverShowSpecialPopup = serverShowSpecialPopup;
    }
    public String getServerAfterXgamesShowSpecialPopup()
    {
        return serverAfterXgamesShowSpecialPopup;
    }
    public void setServerAfterXgamesShowSpecialPopup(String serverAfterXgamesShowSpecialPopup)
    {
        this.serverAfterXgamesShowSpecialPopup = serverAfterXgamesShowSpecialPopup;
    }
    public String getServerBuyPage()
    {
        return serverBuyPage;
    }
    public void setServerBuyPage(String serverBuyPage)
    {
        this.serverBuyPage = serverBuyPage;
    }
    public String getServerBuyPageOfferNewUser()
    {
        return serverBuyPageOfferNewUser;
    }
    public void setServerBuyPageOfferNewUser(String serverBuyPageOfferNewUser)
    {
        this.serverBuyPageOfferNewUser = serverBuyPageOfferNewUser;
    }
    public String getServerBuyPopupFrequency()
    {
        return serverBuyPopupFrequency;
    }
    public void setServerBuyPopupFrequency(String serverBuyPopupFrequency)
    {
        this.serverBuyPopupFrequency = serverBuyPopupFrequency;
    }
    public String getServerRealMoneyShow()
    {
        return serverRealMoneyShow;
    }
    public void setServerRealMoneyShow(String serverRealMoneyShow)
    {
        this.serverRealMoneyShow = serverRealMoneyShow;
    }
    public String getServerCountry()
    {
        return serverCountry;
    }
    public void setServerCountry(String serverCountry)
    {
        this.serverCountry = serverCountry;
    }
    public String getServerMakeHimWin()
    {
        return serverMakeHimWin;
    }
    public void setServerMakeHimWin(String serverMakeHimWin)
    {
        this.serverMakeHimWin = serverMakeHimWin;
    }
    public String getServerRewardVideos()
    {
        return serverRewardVideos;
    }
    public void setServerRewardVideos(String serverRewardVideos)
    {
        this.serverRewardVideos = serverRewardVideos;
    }
    /**
     * Returns whatever text was last set, with no trimming; leading or trailing spaces stay in the
     * value and affect equals.
     */
    public String getServerCurrentVersion()
    {
        return serverCurrentVersion;
    }
    public void setServerCurrentVersion(String serverCurrentVersion)
    {
        this.serverCurrentVersion = serverCurrentVersion;
    }
    public String getServerShowVersionCheckupPopup()
    {
        return serverShowVersionCheckupPopup;
    }
    public void setServerShowVersionCheckupPopup(String serverShowVersionCheckupPopup)
    {
        this.serverShowVersionCheckupPopup = serverShowVersionCheckupPopup;
    }
    public String getServerBannerAdvertisement()
    {
        return serverBannerAdvertisement;
    }
    public void setServerBannerAdvertisement(String serverBannerAdvertisement)
    {
        this.serverBannerAdvertisement = serverBannerAdvertisement;
    }
    public String getServerRealMoneyUrl()
    {
        return serverRealMoneyUrl;
    }
    /**
     * Overwrites any earlier value outright, so a later call with null clears it.
     */
    public void setServerRealMoneyUrl(String serverRealMoneyUrl)
    {
        this.serverRealMoneyUrl = serverRealMoneyUrl;
    }
}
