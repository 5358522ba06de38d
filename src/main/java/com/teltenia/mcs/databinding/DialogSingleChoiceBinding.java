/*
 * Wraps the dialog_single_choice layout: a LinearLayout root with a close text view, a title and a
 * LinearLayout that holds the values. inflate creates the tree and calls bind. bind looks up the
 * three children in that order and throws on the first missing ID. Otherwise it returns a binding
 * whose fields give direct access to them.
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
public final class DialogSingleChoiceBinding implements ViewBinding {
    /**
     * The top element of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonClose;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final LinearLayout valuesLayout;

    private DialogSingleChoiceBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView buttonClose,
            @NonNull TextView titleTextView,
            @NonNull LinearLayout valuesLayout
    ) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.titleTextView = titleTextView;
        this.valuesLayout = valuesLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingleChoiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching lets parent provide only layout parameters. attachToParent
        // set to true then adds the root explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogSingleChoiceBinding bind(@NonNull View rootView) {
        // The ID being searched is kept in viewId, so the exception names the first absent view.
        // For example, with buttonClose present and titleTextView absent, viewId stays at
        // R.id.titleTextView.
        int viewId = R.id.buttonClose;
        TextView buttonClose = ViewBindings.findChildViewById(rootView, R.id.buttonClose);
        if (buttonClose != null) {
            viewId = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
            if (titleTextView != null) {
                viewId = R.id.valuesLayout;
                // Unlike the redesigned single-choice layout, valuesLayout here is a LinearLayout.
                // A view with this ID of another type throws ClassCastException at this
                // assignment.
                LinearLayout valuesLayout =
                        ViewBindings.findChildViewById(rootView, R.id.valuesLayout);
                if (valuesLayout != null) {
                    return new DialogSingleChoiceBinding(
                            (LinearLayout) rootView,
                            buttonClose,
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
