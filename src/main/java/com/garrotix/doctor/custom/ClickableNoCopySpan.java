/*
 * A click span with no action and default link styling, marked NoCopySpan so copies of its text
 * leave it out.
 */
package com.garrotix.doctor.custom;

import android.text.NoCopySpan;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableNoCopySpan extends ClickableSpan implements NoCopySpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
    }

    @Override
    public void onClick(View widget) {

    }
}
