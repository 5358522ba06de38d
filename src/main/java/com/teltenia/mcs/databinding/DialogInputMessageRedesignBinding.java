package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

/**
 * A view binding class for the layout resource {@code dialog_input_message_redesign.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogInputMessageRedesignBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final LinearLayout rootView;

    /**
     * Image view for closing the dialog.
     */
    @NonNull
    public final ImageView btnClose;

    /**
     * Button for rating.
     */
    @NonNull
    public final NewDesignButtonView btnRate;

    /**
     * Text input edit text for entering a comment.
     */
    @NonNull
    public final TextInputEditText commentEditText;

    /**
     * Text input layout for the comment text view.
     */
    @NonNull
    public final TextInputLayout commentTextView;

    /**
     * Text view displaying the maximum length of the comment.
     */
    @NonNull
    public final TextView maxLengthTextView;

    /**
     * Text view for the title of the layout.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView          The root view of the layout.
     * @param btnClose          Image view for closing the dialog.
     * @param btnRate           Button for rating.
     * @param commentEditText   Text input edit text for entering a comment.
     * @param commentTextView   Text input layout for the comment text view.
     * @param maxLengthTextView Text view displaying the maximum length of the comment.
     * @param titleTextView     Text view for the title of the layout.
     */
    private DialogInputMessageRedesignBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView btnClose,
        @NonNull NewDesignButtonView btnRate,
        @NonNull TextInputEditText commentEditText,
        @NonNull TextInputLayout commentTextView,
        @NonNull TextView maxLengthTextView,
        @NonNull TextView titleTextView
    ) {
        // bind() is the sole caller and passes only views it has checked, so no field is null.
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnRate = btnRate;
        this.commentEditText = commentEditText;
        this.commentTextView = commentTextView;
        this.maxLengthTextView = maxLengthTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Retrieves the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the {@code DialogInputMessageRedesignBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogInputMessageRedesignBinding} class.
     */
    @NonNull
    public static DialogInputMessageRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout size attributes are ignored until getRoot() is attached and
        // given LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogInputMessageRedesignBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogInputMessageRedesignBinding} class.
     */
    @NonNull
    public static DialogInputMessageRedesignBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // false is required so the LinearLayout, not the parent, is returned and handed to bind().
        // The parent still decides the type of LayoutParams built.
        View root = inflater.inflate(R.layout.dialog_input_message_redesign, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogInputMessageRedesignBinding} class.
     */
    @NonNull
    public static DialogInputMessageRedesignBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned ahead of each lookup, so a break leaves the unfound id for the
            // message. Checks follow field-name order, so the first absent view in that order is
            // reported.
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnRate;
            // NewDesignButtonView must be the XML class under btnRate, or the assignment throws
            // ClassCastException.
            NewDesignButtonView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            // comment_edit_text and comment_text_view are also used by the hazard revision dialog.
            // Lookups are limited to this rootView's subtree, so the two dialogs never pick up
            // each other's views.
            id = R.id.comment_edit_text;
            TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.comment_text_view;
            // This id is bound as a TextInputLayout, the wrapper around the edit text above. The
            // two must be distinct views with distinct ids.
            TextInputLayout commentTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentTextView == null) {
                break missingId;
            }

            id = R.id.max_length_text_view;
            TextView maxLengthTextView = ViewBindings.findChildViewById(rootView, id);
            if (maxLengthTextView == null) {
                break missingId;
            }

            // title_text_view is shared with other layouts; only the copy inside this root is
            // found.
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogInputMessageRedesignBinding(
                (LinearLayout) rootView,
                btnClose,
                btnRate,
                commentEditText,
                commentTextView,
                maxLengthTextView,
                titleTextView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the absent view, for example "Missing required view with ID:
        // <package>:id/max_length_text_view".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
