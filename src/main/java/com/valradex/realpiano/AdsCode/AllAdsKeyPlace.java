/*
 * Holds static ad state shared across screens, chiefly the video ad list that the splash screen
 * fills, and routes every interstitial load or show call. When videoAds is empty, calls go to the
 * priority-0 or beta network interstitial classes; otherwise they go to AllVideoIntertitialAds.
 * The branch depends only on that list at call time, so callers must fill it first.
 */
package com.valradex.realpiano.AdsCode;

import android.app.Activity;
import android.content.Context;

import com.valradex.realpiano.SDK.VideoAd;

import java.util.ArrayList;

public class AllAdsKeyPlace {
    //Add Your Testing device id here
    public static String TestDeviceID = "B9B3CE41E2FC1BCF1CE409B019B27199";
    public static String TestDeviceFB="";

    public static int NativeAddLoaded=0;
    public static int NativeAddLoaded1=0;
    public static int NativeAddLoaded2=0;
    public static int AdsCounter=0;

    /**
     * The splash screen resets this to 0 whenever it clears videoAds.
     */
    public static int videoAdsPos=0;
    public static boolean closeFlag=false;
    /**
     * A null list fails the emptiness test, so every routing method below except the last would
     * take the video branch.
     */
    public static ArrayList<VideoAd> videoAds = new ArrayList<>();

    /**
     * The "Fail" argument is passed unchanged to the priority-0 loader.
     */
    public static void LoadInterstitialAds(Context context){
        if (videoAds!=null && videoAds.size()==0) {
            AllInterstitialAdPriority0.LoadInterstitialAd(context, "Fail");
        }else{
            AllVideoIntertitialAds.LoadVideoInterstitialAd(context);
        }
    }
    /**
     * With videoAds non-empty, both load methods call the same video loader, so the splash
     * screen's two calls load it twice.
     */
    public static void LoadInterstitialBetaAds(Context context){
        if (videoAds!=null && videoAds.size()==0) {
            AllInterstitialAdPriorityBeta.LoadInterstitialAd(context, "Fail");
        }else{
            AllVideoIntertitialAds.LoadVideoInterstitialAd(context);
        }
    }

    public static void ShowInterstitialAdsOnCreate(Context context){
        if (videoAds!=null && videoAds.size()==0) {
            AllInterstitialAdPriority0.ShowAdsOnCreate(context);
        }else{
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(context);
        }
    }
    public static void ShowInterstitialBetaAdsOnCreate(Context context){
        if (videoAds!=null && videoAds.size()==0) {
            AllInterstitialAdPriorityBeta.ShowAdsOnCreate(context);
        }else{
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(context);
        }
    }

    /**
     * Both navigation variants hand the target class and loading-bar flag on to whichever ad class
     * is chosen.
     */
    public static void ShowInterstitialAds(Activity activity, Class targetactivity, String showloadingbar){
        if (videoAds!=null && videoAds.size()==0) {
            AllInterstitialAdPriority0.ChangeActivityWithAds(activity, targetactivity, showloadingbar);
        }else{
            AllVideoIntertitialAds.ChangeActivityWithAds(activity, targetactivity, showloadingbar);
        }
    }
    public static void ShowInterstitialBetaAds(Activity activity, Class targetactivity, String showloadingbar){
        if (videoAds!=null && videoAds.size()==0) {
            AllInterstitialAdPriorityBeta.ChangeActivityWithAds(activity, targetactivity, showloadingbar);
        }else{
            AllVideoIntertitialAds.ChangeActivityWithAds(activity, targetactivity, showloadingbar);
        }
    }

    /**
     * Unlike the methods above, this does nothing when the list is empty or null; closeFlag is
     * reset to false before each show.
     */
    public static void ShowVideoInterstitialAdsOnCreate(Context context){
        if (videoAds!=null && videoAds.size()!=0) {
            closeFlag=false;
            AllVideoIntertitialAds.ShowVideoAdsOnCreate(context);
        }
    }
}
