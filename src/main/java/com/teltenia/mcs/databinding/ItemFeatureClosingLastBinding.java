/*
 * Binds the item_feature_closing_last row, which has a RelativeLayout root but the same two
 * children as the closing row: an ImageButton, featureCloseButton, and a TextView with the feature
 * name. inflate builds the tree and calls bind. bind finds both children before creating the
 * binding and throws if either is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeatureClosingLastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton featureCloseButton;

    @NonNull
    public final TextView featureNameTextView;

    private ItemFeatureClosingLastBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton featureCloseButton, @NonNull TextView featureNameTextView) {
        this.rootView = rootView;
        this.featureCloseButton = featureCloseButton;
        this.featureNameTextView = featureNameTextView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Typed as RelativeLayout, so callers get that type without casting.
        return rootView;
    }

    @NonNull
    public static ItemFeatureClosingLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureClosingLastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only. The root is attached below when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_feature_closing_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureClosingLastBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookup order decides the error: with both views missing, featureCloseButton is the
            // ID reported.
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

            // Throws ClassCastException if the root is not a RelativeLayout, for example a view
            // taken from the LinearLayout closing row.
            return new ItemFeatureClosingLastBinding((RelativeLayout) rootView, featureCloseButton,
                    featureNameTextView);
        }
        // Builds the message from the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
