// Stand-in for the ClickShrinkEffect library: shrinks a view slightly while it is pressed.
package com.realpacific.clickshrinkeffect;

import android.view.MotionEvent;
import android.view.View;

/** Adds the shrink-on-press effect to a view. */
public class ClickShrinkEffectKt {

    private static final float SHRINK_SCALE = 0.95f;
    private static final long DURATION_MS = 100;

    /** The touch listener returns false so clicks still reach the view. */
    public static void applyClickShrink(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(SHRINK_SCALE).scaleY(SHRINK_SCALE).setDuration(DURATION_MS).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
                        break;
                }
                return false;
            }
        });
    }
}
