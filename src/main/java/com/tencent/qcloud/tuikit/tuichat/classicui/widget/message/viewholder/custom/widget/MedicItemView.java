/*
 * Inflates its own layout into itself and fills three text views from setData, one instance per
 * medicine row.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuichat.R;

/**
 * One medicine of a prescription card: its name, how many and how it is taken.
 */
public class MedicItemView extends ConstraintLayout {

    public MedicItemView(Context context) {
        // Views built in code pass null attributes and take the same path as views inflated from
        // XML.
        this(context, null);
    }

    public MedicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's views inside this ConstraintLayout, so
        // findViewById in setData finds them.
        LayoutInflater.from(context).inflate(R.layout.view_medic_item, this, true);
    }

    /**
     * Each call looks the views up again. The count gets an x in front, e.g. 2 is shown as x2.
     */
    public void setData(String name, String count, String consum) {
        ((TextView) findViewById(R.id.text_medic_name)).setText(name);
        ((TextView) findViewById(R.id.text_medic_count)).setText(String.format("x%s", count));
        ((TextView) findViewById(R.id.text_medic_consum)).setText(consum);
    }
}
