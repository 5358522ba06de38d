/*
 * Binds the text input row of the event registration form: a ConstraintLayout root with a required
 * EditText and a TextView title. Inflating and binding share one path, since both inflate
 * overloads call bind on the fresh view. As a result, every instance has both fields set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemEventRegistrationFormPropertiesTextInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView titleTextView;

    private ItemEventRegistrationFormPropertiesTextInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editText, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.editText = editText;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesTextInputBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesTextInputBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. The view is attached on the next line when asked,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_event_registration_form_properties_text_input, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesTextInputBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // editText is tried first; if it and titleTextView are both missing, the exception
            // reports editText.
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new ItemEventRegistrationFormPropertiesTextInputBinding((ConstraintLayout) rootView,
                    editText, titleTextView);
        }
        // Here id is whichever lookup broke out of the block, mapped to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
