package com.valradex.realpiano;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valradex.realpiano.Activity.Splash_Activity;
import com.valradex.realpiano.SDK.APIClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Starts the app as its launcher does: Splash_Activity against an SDK server, then the 7 s wait.
 * Returns the intent of the screen that the splash opens.
 */
public class SplashRun {

    /** An SDK record with the given ads flag and counts of hotlinks, cross-platform apps and video ads. */
    public static String record(String adsFlag, int hotlinks, int apps, int videoAds) {
        StringBuilder json = new StringBuilder("{\"ads_show_flag\":\"" + adsFlag + "\",\"jsonData\":{\"CF\":\"1\","
                + "\"CURL\":\"http://localhost/more\",\"AM_FB_Priority\":\"AM\",\"AM_INTERSTITIAL\":\"am-int\","
                + "\"AM_BETA\":\"am-beta\",\"FB_INTERSTITIAL\":\"fb-int\",\"FB_BANNER\":\"fb-banner\"},\"AllHotlink\":[");
        for (int i = 0; i < hotlinks; i++) {
            json.append(i == 0 ? "" : ",").append("{\"AppName\":\"Hot ").append(i).append("\",\"PackageName\":\"com.hot").append(i).append("\"}");
        }
        json.append("],\"CrossPlatformData\":[");
        for (int i = 0; i < apps; i++) {
            json.append(i == 0 ? "" : ",").append("{\"AppName\":\"App ").append(i).append("\",\"PackageName\":\"com.app").append(i).append("\"}");
        }
        json.append("],\"VideoAds\":[");
        for (int i = 0; i < videoAds; i++) {
            json.append(i == 0 ? "" : ",").append("{\"AppName\":\"Video ").append(i).append("\",\"VideoUrl\":\"http://localhost/v").append(i)
                    .append(".mp4\",\"VideoSkipTime\":\"").append(i + 2).append("\",\"VideoRatio\":\"16:9\",\"AppRating\":\"4.5\",")
                    .append("\"AppDownloadLink\":\"https://play.google.com/store/apps/details?id=com.video").append(i).append("\"}");
        }
        return json.append("]}").toString();
    }

    public static Intent launch(MockWebServer server, String record) throws Exception {
        return launch(server, new MockResponse().setBody(record));
    }

    public static Intent launch(MockWebServer server, MockResponse response) throws Exception {
        server.enqueue(response);
        APIClient.BASE_URL = server.url("/").toString();
        return launch();
    }

    /** Runs the splash against the SDK server that APIClient.BASE_URL names. */
    public static Intent launch() throws Exception {
        ActivityController<Splash_Activity> splash = Robolectric.buildActivity(Splash_Activity.class).setup();
        // The answer arrives on OkHttp's thread and is posted to the main looper, where callHome
        // schedules the next screen.
        for (int i = 0; i < 400 && shadowOf(getMainLooper()).getNextScheduledTaskTime().isZero(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        return shadowOf(splash.get()).getNextStartedActivity();
    }
}
