/*
 * Wraps the dialog_save_filter layout: a LinearLayout root with an add button, a close image
 * button and a name input. inflate builds the tree and defers to bind. bind looks up the three
 * children by ID in that order. It returns a binding only when every one is present and otherwise
 * throws, naming the first missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class DialogSaveFilterBinding implements ViewBinding {
    /**
     * The top element of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final EditText nameEditText;

    private DialogSaveFilterBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button addButton,
            @NonNull ImageButton closeButton,
            @NonNull EditText nameEditText
    ) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.nameEditText = nameEditText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attach set to false the inflater uses parent only for layout parameters. The root
        // is added to parent below solely when attachToParent is true, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_save_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogSaveFilterBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so whichever lookup returns null leaves its own
        // ID behind. For example, a layout missing closeButton reports R.id.closeButton and never
        // looks up nameEditText.
        int viewId = R.id.addButton;
        Button addButton = ViewBindings.findChildViewById(rootView, R.id.addButton);
        if (addButton != null) {
            viewId = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
            if (closeButton != null) {
                viewId = R.id.nameEditText;
                EditText nameEditText =
                        ViewBindings.findChildViewById(rootView, R.id.nameEditText);
                if (nameEditText != null) {
                    // The cast requires the layout's top element to be a LinearLayout; another
                    // type throws ClassCastException.
                    return new DialogSaveFilterBinding(
                            (LinearLayout) rootView,
                            addButton,
                            closeButton,
                            nameEditText
                    );
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
