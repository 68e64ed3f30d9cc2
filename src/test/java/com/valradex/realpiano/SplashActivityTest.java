/*
 * Tests the splash start-up against a MockWebServer through SplashRun. Each launch enqueues one
 * response, points APIClient.BASE_URL at the server and returns the intent the splash opens. The
 * tests check the request path and which screen opens. They also check how the record fills the
 * static Common lists, the AppPrefrence values and AllAdsKeyPlace.videoAds. Those statics are
 * rewritten by each launch: a 51-app launch right after a 21-app one gives 51 entries, not 114.
 */
package com.valradex.realpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valradex.realpiano.Activity.Main_Menu_Activity;
import com.valradex.realpiano.AdsCode.AllAdsKeyPlace;
import com.valradex.realpiano.SDK.ActivitySkip;
import com.valradex.realpiano.SDK.AppPrefrence;
import com.valradex.realpiano.SDK.Common;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fetchesTheRecordAndOpensTheSkipScreen() throws Exception {
        // Ads flag "1", 3 hotlinks, 2 cross-platform apps and 1 video ad.
        Intent next = SplashRun.launch(server, SplashRun.record("1", 3, 2, 1));

        // takeRequest returns the first request the server received, here the record fetch with
        // its package and DAId query.
        assertEquals("/prelax_sdk/SDK-2/Web-services/Displayrecord.php?PackageName=com.valradex.realpiano&&DAId=28",
                server.takeRequest().getPath());
        assertEquals(ActivitySkip.class.getName(), next.getComponent().getClassName());

        // Hotlinks first, in order, then the 2 apps 4 times over in shuffled copies.
        assertEquals(3 + 2 * 4, Common.crossPlatformData.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("com.hot" + i, Common.crossPlatformData.get(i).getPackageName());
        }
        for (int copy = 0; copy < 4; copy++) {
            // Copy c fills indices 3 + 2c and 4 + 2c; for example, copy 1 reads indices 5 and 6.
            // Only the pair's contents are fixed, not their order.
            String a = Common.crossPlatformData.get(3 + 2 * copy).getAppName();
            String b = Common.crossPlatformData.get(4 + 2 * copy).getAppName();
            assertTrue((a + b).equals("App 0App 1") || (a + b).equals("App 1App 0"));
        }
        assertEquals(2, Common.sdkAdData.size());
        // From 3 hotlinks, sdkAdData holds 2 entries, and its second is com.hot1.
        assertEquals("com.hot1", Common.sdkAdData.get(1).getPackageName());

        assertEquals("1", Common.CF);
        assertEquals("http://localhost/more", Common.CURL);
        AppPrefrence prefs = new AppPrefrence(RuntimeEnvironment.getApplication());
        assertEquals("1", prefs.getAds_On_Off());
        // The getters read keys under other names: AM_INTERTITIAL holds the record's
        // AM_INTERSTITIAL, and FB_BANNER_HOME holds FB_BANNER.
        assertEquals("AM", prefs.getAM_FB_Priority());
        assertEquals("am-int", prefs.getAM_INTERTITIAL());
        assertEquals("am-beta", prefs.getAM_BETA());
        assertEquals("fb-banner", prefs.getFB_BANNER_HOME());

        assertEquals(1, AllAdsKeyPlace.videoAds.size());
        assertEquals("16:9", AllAdsKeyPlace.videoAds.get(0).getVideoRatio());
        // Video 0's skip time is 0 + 2 seconds, per SplashRun.record.
        assertEquals("2", AllAdsKeyPlace.videoAds.get(0).getVideoSkipTime());
    }

    @Test
    public void longerListsGetFewerCopies() throws Exception {
        SplashRun.launch(server, SplashRun.record("0", 0, 21, 0));
        // The copy count falls as the list grows. 2 apps get 4 copies, 21 get 3, and 51 get 1.
        assertEquals(21 * 3, Common.crossPlatformData.size());

        SplashRun.launch(server, SplashRun.record("0", 0, 51, 0));
        assertEquals(51, Common.crossPlatformData.size());
    }

    @Test
    public void noAppsOrNoServerOpensTheMainMenu() throws Exception {
        Intent next = SplashRun.launch(server, SplashRun.record("0", 0, 0, 0));
        assertEquals(Main_Menu_Activity.class.getName(), next.getComponent().getClassName());

        // An HTTP 500 answer also falls back to the main menu.
        next = SplashRun.launch(server, new MockResponse().setResponseCode(500));
        assertEquals(Main_Menu_Activity.class.getName(), next.getComponent().getClassName());

        // With the server shut down the request cannot connect. The splash still opens the main
        // menu, and crossPlatformData is empty.
        server.shutdown();
        next = SplashRun.launch(server, SplashRun.record("1", 3, 2, 0));
        assertEquals(Main_Menu_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, Common.crossPlatformData.size());
    }
}
