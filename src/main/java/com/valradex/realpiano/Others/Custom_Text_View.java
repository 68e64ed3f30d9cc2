/*
 * A TextView that redraws normally; when Setting_Activity.bOptionsSubtitles is set, it hides
 * itself after each draw if it is narrower than 18 pixels, and otherwise shows itself.
 */
package com.valradex.realpiano.Others;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valradex.realpiano.Activity.Setting_Activity;

public class Custom_Text_View extends TextView {
    public Custom_Text_View(Context context) {
        super(context);
    }

    public Custom_Text_View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_Text_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int nWidth = getWidth();

        // With the option off, visibility is left unchanged, so a view hidden earlier stays
        // hidden.
        if (!Setting_Activity.bOptionsSubtitles) return;

        if (nWidth < 18)	setVisibility(View.INVISIBLE);
        else               	setVisibility(View.VISIBLE);
    }
}
