/*
 * Stand-in for the ad networks' SDKs (AdMob and Facebook Audience Network), which can't be reached
 * here. It never has an ad to give: a load finds no fill, so no ad is ever loaded.
 */
package adnetwork;

import android.content.Context;

public class InterstitialAd {

    /**
     * network is "AM" or "FB"; adUnitId is the interstitial id from the SDK record.
     */
    public InterstitialAd(Context context, String network, String adUnitId) {
    }

    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows the loaded ad and runs onClosed when the user closes it; with no ad, it closes at once.
     */
    public void show(Runnable onClosed) {
        onClosed.run();
    }
}
