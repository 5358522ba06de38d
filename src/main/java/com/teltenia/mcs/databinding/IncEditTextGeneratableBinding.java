/*
 * Binds a form field layout made of a header text, an edit field and a hint text, held as typed
 * fields under a LinearLayout root. The inflate overloads create the view and pass it to bind.
 * bind checks the three ids in turn and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncEditTextGeneratableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etEditTextField;

    @NonNull
    public final TextView tvEditTextHeader;

    @NonNull
    public final TextView tvNecessaryHint;

    private IncEditTextGeneratableBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etEditTextField, @NonNull TextView tvEditTextHeader,
            @NonNull TextView tvNecessaryHint) {
        this.rootView = rootView;
        this.etEditTextField = etEditTextField;
        this.tvEditTextHeader = tvEditTextHeader;
        this.tvNecessaryHint = tvNecessaryHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncEditTextGeneratableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncEditTextGeneratableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that the inflater uses parent only for layout parameters. Adding to
        // the parent is done explicitly, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.inc_edit_text_generatable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncEditTextGeneratableBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id on the
        // view that was not found. Lookups run field, then header, then hint, so only the first
        // gap is reported.
        missingId: {
            id = R.id.etEditTextField;
            EditText etEditTextField = ViewBindings.findChildViewById(rootView, id);
            if (etEditTextField == null) {
                break missingId;
            }

            id = R.id.tvEditTextHeader;
            TextView tvEditTextHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvEditTextHeader == null) {
                break missingId;
            }

            id = R.id.tvNecessaryHint;
            TextView tvNecessaryHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNecessaryHint == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new IncEditTextGeneratableBinding((LinearLayout) rootView, etEditTextField,
                    tvEditTextHeader, tvNecessaryHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
