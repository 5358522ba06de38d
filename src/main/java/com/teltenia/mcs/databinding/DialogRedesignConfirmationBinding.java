/*
 * Wraps the dialog_redesign_confirmation layout: a CardView root holding a cancel button, a
 * confirm button and a confirmation text. inflate builds the tree and delegates to bind. bind
 * fetches the three children by ID in a fixed order, stopping at the first that is absent. A
 * missing child ends in a NullPointerException naming that ID. Otherwise the binding keeps every
 * child in a public final field for the dialog code to use.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

@SuppressWarnings("NullableProblems")
public final class DialogRedesignConfirmationBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final NewDesignButtonView cancelButton;

    @NonNull
    public final NewDesignButtonView confirmButton;

    @NonNull
    public final TextView confirmation;

    private DialogRedesignConfirmationBinding(
            @NonNull CardView rootView,
            @NonNull NewDesignButtonView cancelButton,
            @NonNull NewDesignButtonView confirmButton,
            @NonNull TextView confirmation
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.confirmation = confirmation;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedesignConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedesignConfirmationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // false keeps the inflater from adding the root to viewGroup; viewGroup is still used for
        // layout parameters. The explicit addView that follows only runs on request and needs a
        // non-null viewGroup.
        View root = inflater.inflate(R.layout.dialog_redesign_confirmation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedesignConfirmationBinding bind(@NonNull View rootView) {
        // viewId moves forward to each ID right before its lookup. For example, if cancelButton
        // and confirmButton are found but confirmation is not, viewId is left at R.id.confirmation
        // and the message names it.
        int viewId = R.id.cancelButton;
        NewDesignButtonView cancelButton =
                ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton != null) {
            viewId = R.id.confirmButton;
            NewDesignButtonView confirmButton =
                    ViewBindings.findChildViewById(rootView, R.id.confirmButton);
            if (confirmButton != null) {
                viewId = R.id.confirmation;
                TextView confirmation =
                        ViewBindings.findChildViewById(rootView, R.id.confirmation);
                if (confirmation != null) {
                    // The cast assumes the layout's top element is a CardView; any other root type
                    // throws ClassCastException.
                    return new DialogRedesignConfirmationBinding(
                            (CardView) rootView,
                            cancelButton,
                            confirmButton,
                            confirmation
                    );
                }
            }
        }

        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
