/*
 * Binds the view_tag layout's image and text views to typed fields without giving the layout a
 * root of its own. inflate adds the layout's views straight into the caller's parent, and bind
 * then searches beneath that same parent, which becomes the binding's root.
 */
package com.garrotix.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrotix.doctor.R;

public final class ViewTagBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView text;

    private ViewTagBinding(@NonNull View rootView, @NonNull ImageView img,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.img = img;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTagBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the layout's views are attached directly to it; without one
        // there would be nothing to attach to or search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_tag, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ViewTagBinding(rootView, img, text);
        }
        // id still holds the id being looked up when the block was left, so the message names the
        // first view not found, in the form com.garrotix.doctor:id/text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
