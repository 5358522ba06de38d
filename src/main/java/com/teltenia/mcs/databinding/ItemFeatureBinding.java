/*
 * Binds the item_feature row: a LinearLayout root holding a CheckBox, featureCheckbox, and a
 * TextView with the feature name. Callers either inflate it or bind an existing view. Either way,
 * bind finds both children and refuses to build a binding when one is missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null after construction, since bind throws first when it is absent.
     */
    @NonNull
    public final CheckBox featureCheckbox;

    @NonNull
    public final TextView featureNameTextView;

    private ItemFeatureBinding(@NonNull LinearLayout rootView, @NonNull CheckBox featureCheckbox,
            @NonNull TextView featureNameTextView) {
        this.rootView = rootView;
        this.featureCheckbox = featureCheckbox;
        this.featureNameTextView = featureNameTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params for that parent.
        // Attaching is separate and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.item_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Checked before the name view, so a layout lacking both reports featureCheckbox.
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

            // Reached only after both lookups succeed; the cast needs a LinearLayout root.
            return new ItemFeatureBinding((LinearLayout) rootView, featureCheckbox, featureNameTextView);
        }
        // Converts the failing ID to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
