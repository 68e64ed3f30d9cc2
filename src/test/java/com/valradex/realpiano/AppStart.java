package com.valradex.realpiano;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valradex.realpiano.AdsCode.AllAdsKeyPlace;
import com.valradex.realpiano.SDK.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here, with Robolectric as the host: the launcher, Splash_Activity, fetches the
 * record from the SDK server that APIClient.BASE_URL names (the stand-in from stubs/ by default),
 * then the screen that it picks opens. Not in the test suite: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent next = SplashRun.launch();
        System.out.println("Splash_Activity opened " + next.getComponent().getShortClassName() + " with "
                + Common.crossPlatformData.size() + " promoted apps and " + AllAdsKeyPlace.videoAds.size() + " video ads");
        Activity screen = MenuFlowTest.start(next);
        TextView videoAd = screen.findViewById(R.id.video_ad_name);
        System.out.println("Video ad over it: " + (videoAd == null ? "none" : videoAd.getText()));
    }
}
