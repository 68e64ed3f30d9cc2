/*
 * Robolectric tests for the settings screen and two custom views it affects. One test opens
 * settings from the main menu, starts the captured intent through MenuFlowTest.start, taps the
 * first row and checks that both the static flag and the row text flip. Another shows
 * Custom_Text_View hiding by width only while the flag is on. The last checks that
 * Locked_Scroll_View accepts a touch until disableScrolling is called.
 */
package com.valradex.realpiano;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valradex.realpiano.Activity.Main_Menu_Activity;
import com.valradex.realpiano.Activity.Setting_Activity;
import com.valradex.realpiano.Others.Custom_Text_View;
import com.valradex.realpiano.Others.Locked_Scroll_View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        // The static flag outlives each test in the same JVM, and two tests change it, so it is
        // restored to its default here.
        Setting_Activity.bOptionsSubtitles = true;
    }

    /**
     * Reads the status text of the first laid-out row, so the list must already have at least one
     * child.
     */
    private static String state(ListView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.options_item_secondary)).getText().toString();
    }

    @Test
    public void aTapSwitchesTheNoteLabels() {
        Main_Menu_Activity menu = Robolectric.buildActivity(Main_Menu_Activity.class).setup().get();
        menu.findViewById(R.id.settings).performClick();
        Setting_Activity settings = (Setting_Activity) MenuFlowTest.start(shadowOf(menu).getNextStartedActivity());

        ListView list = settings.findViewById(R.id.list);
        assertEquals("Note labels", ((TextView) list.getChildAt(0).findViewById(R.id.options_item_primary)).getText().toString());
        assertEquals("On", state(list));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Advances the main looper clock by 100 ms so any work the click queued within that time
        // runs before the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(Setting_Activity.bOptionsSubtitles);
        assertEquals("Off", state(list));
    }

    @Test
    public void narrowLabelsHideOnlyWhileNoteLabelsAreOn() {
        Custom_Text_View label = new Custom_Text_View(RuntimeEnvironment.getApplication());
        // Widths 17 and 18 bracket the cutoff: with labels on, 17 px is hidden and 18 px is shown.
        label.layout(0, 0, 17, 10);
        Setting_Activity.bOptionsSubtitles = false;
        label.onDraw(new Canvas());
        assertEquals(View.VISIBLE, label.getVisibility());

        Setting_Activity.bOptionsSubtitles = true;
        label.onDraw(new Canvas());
        assertEquals(View.INVISIBLE, label.getVisibility());
        label.layout(0, 0, 18, 10);
        label.onDraw(new Canvas());
        assertEquals(View.VISIBLE, label.getVisibility());
    }

    @Test
    public void aLockedScrollViewRefusesToStartATouchScroll() {
        Locked_Scroll_View scroll = new Locked_Scroll_View(RuntimeEnvironment.getApplication());
        // The 1000 px child inside a 100 px viewport leaves content to scroll.
        scroll.addView(new View(RuntimeEnvironment.getApplication()), 1000, 10);
        scroll.layout(0, 0, 100, 10);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);

        // A fresh down event is not intercepted but is consumed, until disableScrolling makes the
        // same event refused.
        assertFalse(scroll.onInterceptTouchEvent(down));
        assertTrue(scroll.onTouchEvent(down));
        scroll.disableScrolling();
        assertFalse(scroll.onTouchEvent(down));
    }
}
