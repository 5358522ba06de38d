/*
 * Binds an error layout with a title text and a message text under a LinearLayout root, exposing
 * the root twice: through getRoot and as errorRedesignRootLayout. inflate creates the view and
 * calls bind. bind checks the two text views in order and throws a NullPointerException naming the
 * first one missing.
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

public final class IncErrorRedesingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView; bind assigns it from the root rather than looking it
     * up.
     */
    @NonNull
    public final LinearLayout errorRedesignRootLayout;

    @NonNull
    public final TextView redesignErrorTextView;

    @NonNull
    public final TextView titleErrorTextView;

    private IncErrorRedesingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout errorRedesignRootLayout,
            @NonNull TextView redesignErrorTextView, @NonNull TextView titleErrorTextView) {
        this.rootView = rootView;
        this.errorRedesignRootLayout = errorRedesignRootLayout;
        this.redesignErrorTextView = redesignErrorTextView;
        this.titleErrorTextView = titleErrorTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncErrorRedesingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncErrorRedesingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inc_error_redesing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncErrorRedesingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as this layout, so no lookup or id is involved. The cast
            // happens first, so a root that is not a LinearLayout throws ClassCastException before
            // any child is checked.
            LinearLayout errorRedesignRootLayout = (LinearLayout) rootView;

            id = R.id.redesign_error_text_view;
            TextView redesignErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (redesignErrorTextView == null) {
                break missingId;
            }

            // Example: if redesign_error_text_view is found but titleErrorTextView is missing, id
            // is left on titleErrorTextView and the message names it.
            id = R.id.titleErrorTextView;
            TextView titleErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleErrorTextView == null) {
                break missingId;
            }

            return new IncErrorRedesingBinding((LinearLayout) rootView, errorRedesignRootLayout,
                    redesignErrorTextView, titleErrorTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
