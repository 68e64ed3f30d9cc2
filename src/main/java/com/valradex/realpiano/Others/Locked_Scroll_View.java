/*
 * A horizontal scroll view that never takes touches away from its children. After disableScrolling
 * it also refuses ACTION_DOWN, so no touch gesture can start a drag, while scrolling from code
 * still works.
 */
package com.valradex.realpiano.Others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class Locked_Scroll_View extends HorizontalScrollView
{
    /**
     * Starts true. disableScrolling only ever sets it to false.
     */
    private boolean mScrollable = true;


    public Locked_Scroll_View(Context context)
    {
        super (context);
    }

    public Locked_Scroll_View(Context context, AttributeSet attrs)
    {
        super (context, attrs);
    }

    public Locked_Scroll_View(Context context, AttributeSet attrs, int defStyle)
    {
        super (context, attrs, defStyle);
    }

    // Disables touch scrolling
    public void disableScrolling ()
    {
        mScrollable = false;
    }


     /**
      * Returning false means children always receive touches first; this view only handles events
      * that no child consumed.
      */
     @Override
    public boolean onInterceptTouchEvent (MotionEvent ev)
    {
        return false;
    }                                   


    @Override
    public boolean onTouchEvent (MotionEvent ev)
    {
        // Only the down event is gated: when it is refused, the view receives none of that
        // gesture's later events.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) return super.onTouchEvent(ev);
        return mScrollable && super.onTouchEvent(ev);
    }
}
