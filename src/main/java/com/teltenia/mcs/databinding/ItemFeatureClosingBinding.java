/*
 * Binds the item_feature_closing row, a LinearLayout root with an ImageButton, featureCloseButton,
 * and a TextView naming the feature. The inflate overloads and bind form one chain ending in the
 * private constructor. bind calls that constructor only after finding both children, so the fields
 * are never null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeatureClosingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * No listener is set here; the binding only exposes the button.
     */
    @NonNull
    public final ImageButton featureCloseButton;

    @NonNull
    public final TextView featureNameTextView;

    private ItemFeatureClosingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton featureCloseButton, @NonNull TextView featureNameTextView) {
        this.rootView = rootView;
        this.featureCloseButton = featureCloseButton;
        this.featureNameTextView = featureNameTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureClosingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureClosingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params alone. Attaching follows when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feature_closing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureClosingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The close button comes first in lookup order, so it is the one named when both
            // children are missing.
            id = R.id.featureCloseButton;
            ImageButton featureCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (featureCloseButton == null) {
                break missingId;
            }

            id = R.id.featureNameTextView;
            TextView featureNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (featureNameTextView == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
            return new ItemFeatureClosingBinding((LinearLayout) rootView, featureCloseButton,
                    featureNameTextView);
        }
        // id is the ID whose lookup failed, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
