/*
 * Binds a layout whose root is a single FloatingActionButton, so the binding holds only that
 * button. bind needs no child lookup and cannot report a missing id; it only rejects a null view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltenia.mcs.R;

public final class IncFeedBottomFabBinding implements ViewBinding {
    @NonNull
    private final FloatingActionButton rootView;

    /**
     * The same object as rootView, exposed under this name.
     */
    @NonNull
    public final FloatingActionButton hazardStatementsFab;

    private IncFeedBottomFabBinding(@NonNull FloatingActionButton rootView,
            @NonNull FloatingActionButton hazardStatementsFab) {
        this.rootView = rootView;
        this.hazardStatementsFab = hazardStatementsFab;
    }

    @Override
    @NonNull
    public FloatingActionButton getRoot() {
        return rootView;
    }

    @NonNull
    public static IncFeedBottomFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncFeedBottomFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inc_feed_bottom_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncFeedBottomFabBinding bind(@NonNull View rootView) {
        // A null rootView is rejected here with a NullPointerException whose message is just
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the button, so a root of any other type throws ClassCastException
        // here.
        FloatingActionButton hazardStatementsFab = (FloatingActionButton) rootView;

        return new IncFeedBottomFabBinding((FloatingActionButton) rootView, hazardStatementsFab);
    }
}
