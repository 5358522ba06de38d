/*
 * Binds the date picker row of the event registration form: a ConstraintLayout root with a
 * required Button, choiceButton, and a TextView, titleTextView. The inflate overloads build the
 * tree and hand it to bind. bind locates both children and only then creates the binding, so both
 * public fields are never null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemEventRegistrationFormPropertiesDatePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button choiceButton;

    @NonNull
    public final TextView titleTextView;

    private ItemEventRegistrationFormPropertiesDatePickerBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button choiceButton,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.choiceButton = choiceButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesDatePickerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesDatePickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the new root fitting layout params without attaching it. Attaching
        // waits for attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_event_registration_form_properties_date_picker, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesDatePickerBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // choiceButton is checked first, so if both children are missing the exception names
            // choiceButton, not titleTextView.
            id = R.id.choiceButton;
            Button choiceButton = ViewBindings.findChildViewById(rootView, id);
            if (choiceButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
            return new ItemEventRegistrationFormPropertiesDatePickerBinding((ConstraintLayout) rootView,
                    choiceButton, titleTextView);
        }
        // id still holds the last ID tried, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
