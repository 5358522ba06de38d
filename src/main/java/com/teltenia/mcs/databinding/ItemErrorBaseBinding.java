/*
 * Binds the item_error_base layout: a LinearLayout root holding one required TextView,
 * errorTextView. Inflating goes through inflate, which builds the view tree and then calls bind.
 * bind can also wrap a view inflated elsewhere, and it fails fast if the text view is absent
 * rather than leaving a null field.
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

public final class ItemErrorBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always set, since bind throws before construction when the view is missing.
     */
    @NonNull
    public final TextView errorTextView;

    private ItemErrorBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTextView) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemErrorBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemErrorBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; adding happens on the next line, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_error_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemErrorBaseBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            return new ItemErrorBaseBinding((LinearLayout) rootView, errorTextView);
        }
        // Turns the numeric ID back into its resource name so the exception names the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
