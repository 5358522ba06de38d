/*
 * Wraps the dialog_services_sorting layout, a LinearLayout root with two text views used as the
 * alphabetical and category sort options. inflate builds the tree and passes it to bind. bind
 * finds the alphabetical option first, then the category one. If either is missing it throws with
 * that ID; otherwise it stores both.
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

@SuppressWarnings("NullableProblems")
public final class DialogServicesSortingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnByAlphabet;

    @NonNull
    public final TextView btnByCategories;

    private DialogServicesSortingBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView btnByAlphabet,
            @NonNull TextView btnByCategories
    ) {
        this.rootView = rootView;
        this.btnByAlphabet = btnByAlphabet;
        this.btnByCategories = btnByCategories;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogServicesSortingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServicesSortingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the inflater from attaching while still using parent for layout parameters.
        // The addView below attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_services_sorting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogServicesSortingBinding bind(@NonNull View rootView) {
        // viewId holds the ID currently being searched for. If btn_by_alphabet is found but
        // btn_by_categories is not, the message names btn_by_categories.
        int viewId = R.id.btn_by_alphabet;
        TextView btnByAlphabet = ViewBindings.findChildViewById(rootView, R.id.btn_by_alphabet);
        if (btnByAlphabet != null) {
            viewId = R.id.btn_by_categories;
            TextView btnByCategories =
                    ViewBindings.findChildViewById(rootView, R.id.btn_by_categories);
            if (btnByCategories != null) {
                // The root is cast to LinearLayout, so another root type fails with
                // ClassCastException.
                return new DialogServicesSortingBinding(
                        (LinearLayout) rootView,
                        btnByAlphabet,
                        btnByCategories
                );
            }
        }

        String resourceName = rootView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
