/*
 * Reuses AllInterstitialAdPriority0's LoadAd, ShowAd and ChangeActivity, but keeps its own static
 * ad, so the two classes can hold different loaded ads at once.
 */
package com.valradex.realpiano.AdsCode;

import android.app.Activity;
import android.content.Context;

import com.valradex.realpiano.SDK.AppPrefrence;

import adnetwork.InterstitialAd;

/**
 * The same as AllInterstitialAdPriority0, with its own ad and AM_BETA as the AdMob id.
 */
public class AllInterstitialAdPriorityBeta {

    /**
     * Null before any load and after a load made while ads are off; ShowAd and ChangeActivity
     * treat null as no ad.
     */
    static InterstitialAd interstitialAd;

    /**
     * The from argument is not read.
     */
    public static void LoadInterstitialAd(Context context, String from) {
        interstitialAd = AllInterstitialAdPriority0.LoadAd(context, new AppPrefrence(context).getAM_BETA());
    }

    public static void ShowAdsOnCreate(Context context) {
        AllInterstitialAdPriority0.ShowAd(interstitialAd);
    }

    public static void ChangeActivityWithAds(Activity activity, Class targetactivity, String showloadingbar) {
        AllInterstitialAdPriority0.ChangeActivity(interstitialAd, activity, targetactivity, showloadingbar);
    }
}
