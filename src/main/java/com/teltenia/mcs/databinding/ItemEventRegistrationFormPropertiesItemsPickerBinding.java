/*
 * Binds the items picker row of the event registration form: a LinearLayout root containing a
 * LinearLayout, itemsLayout, and an HtmlTextView title. Both inflate overloads end in bind. bind
 * finds the two children under the root and builds the binding only when both exist, throwing
 * otherwise.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView;

public final class ItemEventRegistrationFormPropertiesItemsPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container for the picker's entries; the binding only holds the reference and adds nothing to
     * it.
     */
    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final HtmlTextView titleTextView;

    private ItemEventRegistrationFormPropertiesItemsPickerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemsLayout, @NonNull HtmlTextView titleTextView) {
        this.rootView = rootView;
        this.itemsLayout = itemsLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesItemsPickerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesItemsPickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only. The root is added next when attachToParent is
        // set, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_event_registration_form_properties_items_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventRegistrationFormPropertiesItemsPickerBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // itemsLayout is looked up before titleTextView, so with both absent the message names
            // itemsLayout.
            id = R.id.itemsLayout;
            LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemsLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            // If a view with this ID exists but is not an HtmlTextView, the assignment throws
            // ClassCastException rather than reporting a missing view.
            HtmlTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemEventRegistrationFormPropertiesItemsPickerBinding((LinearLayout) rootView,
                    itemsLayout, titleTextView);
        }
        // Resolves the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
