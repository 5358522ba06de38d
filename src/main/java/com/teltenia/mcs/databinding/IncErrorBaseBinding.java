/*
 * Binds a small error layout made of one text view inside a LinearLayout root, exposed as
 * errorTextView. Besides inflating it fresh, IncDefaultListBinding binds an included copy by
 * passing the included view to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncErrorBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorTextView;

    private IncErrorBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTextView) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncErrorBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncErrorBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only provides layout parameters. The addView below
        // attaches the view on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.inc_error_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncErrorBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_text_view;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new IncErrorBaseBinding((LinearLayout) rootView, errorTextView);
        }
        // Reached only when error_text_view is absent, since it is the only lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
