/*
 * Checks that video ads from the SDK record play in turn across the skip screen, the exit screen
 * and the main menu. Each launch goes through SplashRun. The ad's close button stays hidden until
 * the skip time has passed. Closing removes the ad view, and the install button opens the ad's
 * store link. From the menu, an ad shows first, and the requested screen opens only once that ad
 * is closed.
 */
package com.valradex.realpiano;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valradex.realpiano.Activity.Album_Activity;
import com.valradex.realpiano.Activity.Main_Menu_Activity;
import com.valradex.realpiano.AdsCode.AllAdsKeyPlace;
import com.valradex.realpiano.SDK.ExitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Null means no ad view is attached, which is how a closed or absent ad shows up.
     */
    private static String shownAd(Activity activity) {
        TextView name = activity.findViewById(R.id.video_ad_name);
        return name == null ? null : name.getText().toString();
    }

    /** Waits out the ad's skip time, then closes it. */
    private static void close(Activity activity, int skipSeconds) {
        View close = activity.findViewById(R.id.video_ad_close);
        // For 2 seconds this idles 1800 ms, so the button is still GONE. Another 300 ms brings it
        // to 2100 ms, past the skip time, so it must be VISIBLE.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(skipSeconds * 1000L - 200));
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertNull(shownAd(activity));
    }

    @Test
    public void serverVideoAdsShowInTurnOverTheScreens() throws Exception {
        // Video ad i has a skip time of i + 2 seconds.
        Activity skip = MenuFlowTest.start(SplashRun.launch(server, SplashRun.record("1", 1, 1, 2)));
        assertEquals("Video 0", shownAd(skip));
        // The install click starts an activity whose data is Video 0's download link.
        skip.findViewById(R.id.video_ad_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.video0",
                shadowOf(skip).getNextStartedActivity().getDataString());
        close(skip, 2);
        // Closing the ad sets the static closeFlag.
        assertTrue(AllAdsKeyPlace.closeFlag);

        // The exit screen shows the next ad in the list, Video 1.
        Activity exit = MenuFlowTest.start(new Intent(skip, ExitActivity.class));
        assertEquals("Video 1", shownAd(exit));

        // From the menu, the next ad (round the list) shows first and closing it opens the screen.
        Main_Menu_Activity menu = Robolectric.buildActivity(Main_Menu_Activity.class).setup().get();
        menu.findViewById(R.id.album).performClick();
        // After Video 1 the list wraps back to Video 0.
        assertEquals("Video 0", shownAd(menu));
        // No screen has started yet, because the album opens only when the ad closes.
        assertNull(shadowOf(menu).getNextStartedActivity());
        close(menu, 2);
        assertEquals(Album_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
