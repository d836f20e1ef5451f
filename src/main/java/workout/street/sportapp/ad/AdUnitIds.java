/*
 * Public static fields hold the AdMob app and unit identifiers and the Facebook placement
 * identifiers. None are final, so any code can reassign them and every later reader sees the new
 * value.
 */
package workout.street.sportapp.ad;

//
// Holds all unit Ids for advertisements.
//

public class AdUnitIds {

    public static String appId = "YOUR_ADMOB_APP_ID";
    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String rewardedAdUnitId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    public static String facebookBannerPlacementId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialPlacementId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String nativeAdUnitId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

}
