/*
 * A ConstraintLayout that inflates R.layout.view_tag into itself with attachToRoot true, so the
 * layout's views become its direct children; it reads no attributes and adds no behaviour.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotix.doctor.R;

public class TagView extends ConstraintLayout {


    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater.from(getContext())
                .inflate(R.layout.view_tag, this,true);


    }







}
