/*
 * Binds the item_feature_last row: a RelativeLayout root with a CheckBox, featureCheckbox, and a
 * TextView for the feature name. It matches the item_feature row except for the root type.
 * Inflation always finishes in bind, which looks up both children and builds the binding only when
 * it finds both.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeatureLastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox featureCheckbox;

    @NonNull
    public final TextView featureNameTextView;

    private ItemFeatureLastBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox featureCheckbox, @NonNull TextView featureNameTextView) {
        this.rootView = rootView;
        this.featureCheckbox = featureCheckbox;
        this.featureNameTextView = featureNameTextView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returned as RelativeLayout rather than plain View so callers can use its type directly.
        return rootView;
    }

    @NonNull
    public static ItemFeatureLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureLastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. Attaching happens below on request
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feature_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureLastBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The checkbox is looked up first, so it is the ID named when both views are missing.
            id = R.id.featureCheckbox;
            CheckBox featureCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (featureCheckbox == null) {
                break missingId;
            }

            id = R.id.featureNameTextView;
            TextView featureNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (featureNameTextView == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; the LinearLayout root of the item_feature
            // row would throw here.
            return new ItemFeatureLastBinding((RelativeLayout) rootView, featureCheckbox,
                    featureNameTextView);
        }
        // Maps the failed ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
