/*
 * A SwipeMenuLayout that, whenever swiping is switched on or off, forces the superclass's private
 * isTouching field back to false through reflection. Construction is passed straight to the
 * library. If the field cannot be found or written, the error is printed and the layout behaves
 * exactly like its parent.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.lang.reflect.Field;

public class SwipeMenuExLayout extends SwipeMenuLayout {

    public SwipeMenuExLayout(Context context) {
        super(context);
    }

    public SwipeMenuExLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuExLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSwipeEnable(boolean swipeEnable) {
        super.setSwipeEnable(swipeEnable);
        // Runs after the super call so the field is false whatever setSwipeEnable itself set.
        releaseTouching();
    }

    //强行设置isTouching为false
    private void releaseTouching() {
        try {
            Field isTouching = SwipeMenuLayout.class.getDeclaredField("isTouching");
            isTouching.setAccessible(true);
            isTouching.setBoolean(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
