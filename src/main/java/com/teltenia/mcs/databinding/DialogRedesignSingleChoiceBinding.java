/*
 * Wraps the dialog_redesign_single_choice layout: a ConstraintLayout root with an image button, a
 * title text view and a recycler view for the values. inflate builds the tree and passes the root
 * to bind. bind looks up the three children in that order and throws with the first missing ID. It
 * exposes the root a second time as mainLayout, so that field and getRoot return the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class DialogRedesignSingleChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton imageButton;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final RecyclerView valuesLayout;

    private DialogRedesignSingleChoiceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton imageButton,
            @NonNull ConstraintLayout mainLayout,
            @NonNull TextView titleTextView,
            @NonNull RecyclerView valuesLayout
    ) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.mainLayout = mainLayout;
        this.titleTextView = titleTextView;
        this.valuesLayout = valuesLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedesignSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedesignSingleChoiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false lets the parent supply layout parameters without
        // adding the view. addView below does the attaching when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_redesign_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogRedesignSingleChoiceBinding bind(@NonNull View rootView) {
        // Each lookup first records its ID in viewId, so a fall-through reports the first absent
        // child. For example, a found imageButton with a missing title leaves viewId at
        // R.id.title_text_view.
        int viewId = R.id.imageButton;
        ImageButton imageButton = ViewBindings.findChildViewById(rootView, R.id.imageButton);
        if (imageButton != null) {
            // mainLayout is the root itself, not a looked-up child, so no ID is recorded for it.
            // The cast fails with ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            viewId = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
            if (titleTextView != null) {
                viewId = R.id.valuesLayout;
                RecyclerView valuesLayout =
                        ViewBindings.findChildViewById(rootView, R.id.valuesLayout);
                if (valuesLayout != null) {
                    // mainLayout fills both the root and the mainLayout parameters.
                    return new DialogRedesignSingleChoiceBinding(
                            mainLayout,
                            imageButton,
                            mainLayout,
                            titleTextView,
                            valuesLayout
                    );
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
