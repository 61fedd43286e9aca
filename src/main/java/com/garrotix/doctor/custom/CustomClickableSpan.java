/*
 * A ClickableSpan that draws its text in one fixed colour and passes the clicked view to a Kotlin
 * function.
 */
package com.garrotix.doctor.custom;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public class CustomClickableSpan extends ClickableSpan {
    Function1 click;
    int color;

    public CustomClickableSpan(int color, Function1 click) {
        this.click = click;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The function's return value is ignored.
        click.invoke(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The default link drawing is not called, so the text is not underlined and is drawn only
        // in this colour.
        ds.setColor(color);
    }

}
