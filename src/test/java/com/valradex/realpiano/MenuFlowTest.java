/*
 * Walks the app's screens in Robolectric after SplashRun launches against a MockWebServer. The
 * path covers the skip screen's promoted-app grid, the main menu and its two buttons, the exit
 * prompt's back handling, and the thank-you screen that closes the app. start opens any started
 * intent the way the system would. AlbumTest and AppStart use it too.
 */
package com.valradex.realpiano;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valradex.realpiano.Activity.Album_Activity;
import com.valradex.realpiano.Activity.Main_Menu_Activity;
import com.valradex.realpiano.Activity.Setting_Activity;
import com.valradex.realpiano.SDK.ActivitySkip;
import com.valradex.realpiano.SDK.ExitActivity;
import com.valradex.realpiano.SDK.ThankyouActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MenuFlowTest {

    /**
     * A fresh server for each test instance, handed to SplashRun and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the intent's screen as the system would. */
    static Activity start(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // 100 ms lets short posted tasks from onCreate run, but not ThankyouActivity's 2000 ms
            // close, which the test advances itself.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void skipScreenMenuExitPromptAndThankYou() throws Exception {
        // Ads are on, with no video ads: the network stand-in has no ad, so screens open at once.
        Intent intent = SplashRun.launch(server, SplashRun.record("1", 1, 2, 0));
        ActivitySkip skip = (ActivitySkip) start(intent);

        RecyclerView grid = skip.findViewById(R.id.moreappdata);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Nine cards in three columns, both set by the record built above.
        assertEquals(9, grid.getAdapter().getItemCount());
        View card = grid.getChildAt(0);
        assertEquals("Hot 0", ((TextView) card.findViewById(R.id.appname)).getText().toString());
        // Only the rating's shape is checked: 3 or 4, a point, then 3, 4 or 5.
        assertTrue(((TextView) card.findViewById(R.id.rate_)).getText().toString().matches("[34]\\.[345]"));
        card.findViewById(R.id.install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.hot0",
                shadowOf(skip).getNextStartedActivity().getDataString());

        skip.findViewById(R.id.skip).performClick();
        Main_Menu_Activity menu = (Main_Menu_Activity) start(shadowOf(skip).getNextStartedActivity());
        // The skip screen finishes on back, after it has already started the menu.
        skip.onBackPressed();
        assertTrue(skip.isFinishing());

        menu.findViewById(R.id.album).performClick();
        assertEquals(Album_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.settings).performClick();
        assertEquals(Setting_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.onBackPressed();
        ExitActivity exit = (ExitActivity) start(shadowOf(menu).getNextStartedActivity());
        assertEquals(9, ((RecyclerView) exit.findViewById(R.id.moreappdata)).getAdapter().getItemCount());

        View panel = exit.findViewById(R.id.ll);
        exit.onBackPressed();
        // The first back hides the panel; the second shows it again with an animation. Neither
        // closes the prompt.
        assertEquals(View.GONE, panel.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(panel.getAnimation());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.exit).performClick();
        Activity thanks = start(shadowOf(exit).getNextStartedActivity());
        assertTrue(thanks instanceof ThankyouActivity);
        assertFalse(thanks.isFinishing());
        // Three seconds covers ThankyouActivity's 2000 ms delay before finishAffinity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(thanks.isFinishing());

        // The no button closes the prompt itself.
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
    }
}
