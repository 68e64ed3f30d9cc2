package com.valradex.realpiano.AdsCode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.valradex.realpiano.R;
import com.valradex.realpiano.SDK.AppPrefrence;

import adnetwork.InterstitialAd;

/**
 * Network interstitials. While ads are on ("1"), a load asks the network that AM_FB_Priority names
 * ("FB" for Facebook, otherwise AdMob) for an ad under that network's interstitial id.
 */
public class AllInterstitialAdPriority0 {

    static InterstitialAd interstitialAd;

    public static void LoadInterstitialAd(Context context, String from) {
        interstitialAd = LoadAd(context, new AppPrefrence(context).getAM_INTERTITIAL());
    }

    public static void ShowAdsOnCreate(Context context) {
        ShowAd(interstitialAd);
    }

    public static void ChangeActivityWithAds(Activity activity, Class targetactivity, String showloadingbar) {
        ChangeActivity(interstitialAd, activity, targetactivity, showloadingbar);
    }

    /**
     * Returns null while ads are off; amId is the AdMob id to use when AdMob has the priority.
     */
    static InterstitialAd LoadAd(Context context, String amId) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        if (!appPrefrence.getAds_On_Off().equals("1")) return null;

        InterstitialAd ad = appPrefrence.getAM_FB_Priority().equals("FB")
                ? new InterstitialAd(context, "FB", appPrefrence.getFB_INTERTITIAL())
                : new InterstitialAd(context, "AM", amId);
        ad.loadAd();
        return ad;
    }

    static void ShowAd(InterstitialAd ad) {
        if (ad != null && ad.isLoaded()) ad.show(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Shows a loaded ad and opens the target when it closes, after a short loading bar when
     * showloadingbar is "true"; with no loaded ad the target opens at once.
     */
    static void ChangeActivity(final InterstitialAd ad, final Activity activity, final Class targetactivity, String showloadingbar) {
        final Runnable open = new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, targetactivity));
            }
        };
        if (ad == null || !ad.isLoaded()) {
            open.run();
        } else if (!showloadingbar.equals("true")) {
            ad.show(open);
        } else {
            final ProgressDialog bar = ProgressDialog.show(activity, null, activity.getString(R.string.loading_ad));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bar.dismiss();
                    ad.show(open);
                }
            }, 1000);
        }
    }
}
