package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

/**
 * A view binding class for the layout resource {@code dialog_hazard_revision.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogHazardRevisionBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final FrameLayout rootView;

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
     * Container layout for the hazard revision elements.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Progress bar indicating the progress of some operation.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Button for sending a request.
     */
    @NonNull
    public final NewDesignButtonView sendRequestButton;

    /**
     * Container layout for the successful operation elements.
     */
    @NonNull
    public final LinearLayout successfulContainer;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView              The root view of the layout.
     * @param commentEditText       Text input edit text for entering a comment.
     * @param commentTextView       Text input layout for the comment text view.
     * @param container             Container layout for the hazard revision elements.
     * @param progressBar           Progress bar indicating the progress of some operation.
     * @param sendRequestButton     Button for sending a request.
     * @param successfulContainer   Container layout for the successful operation elements.
     */
    private DialogHazardRevisionBinding(
        @NonNull FrameLayout rootView,
        @NonNull TextInputEditText commentEditText,
        @NonNull TextInputLayout commentTextView,
        @NonNull LinearLayout container,
        @NonNull ProgressBar progressBar,
        @NonNull NewDesignButtonView sendRequestButton,
        @NonNull LinearLayout successfulContainer
    ) {
        // bind() is the only caller, so all six views are non-null and found under the same
        // FrameLayout.
        this.rootView = rootView;
        this.commentEditText = commentEditText;
        this.commentTextView = commentTextView;
        this.container = container;
        this.progressBar = progressBar;
        this.sendRequestButton = sendRequestButton;
        this.successfulContainer = successfulContainer;
    }

    /**
     * Retrieves the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the {@code DialogHazardRevisionBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogHazardRevisionBinding} class.
     */
    @NonNull
    public static DialogHazardRevisionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_* size attributes are dropped; the dialog or container
        // that later adds getRoot() decides its size.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogHazardRevisionBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogHazardRevisionBinding} class.
     */
    @NonNull
    public static DialogHazardRevisionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The flag stays false because inflating with true returns the parent, not the FrameLayout
        // that bind() expects. Passing the parent still lets the root's size attributes become
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_hazard_revision, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogHazardRevisionBinding} class.
     */
    @NonNull
    public static DialogHazardRevisionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before every lookup, so on a break it names the view that was absent.
            // With several absent, the first in this order (comment_edit_text, comment_text_view,
            // container, …) is reported.
            id = R.id.comment_edit_text;
            TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            // This id belongs to a TextInputLayout. If the XML declares a different view class
            // under it, the assignment throws ClassCastException rather than reaching the
            // missing-view path.
            id = R.id.comment_text_view;
            TextInputLayout commentTextView = ViewBindings.findChildViewById(rootView, id);
            if (commentTextView == null) {
                break missingId;
            }

            // findViewById recurses through each child, so views nested inside this container are
            // still found directly by their own ids.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sendRequestButton;
            // NewDesignButtonView is checked by class like any other view; the XML element under
            // sendRequestButton must be that class or a subclass.
            NewDesignButtonView sendRequestButton = ViewBindings.findChildViewById(rootView, id);
            if (sendRequestButton == null) {
                break missingId;
            }

            id = R.id.successfulContainer;
            LinearLayout successfulContainer = ViewBindings.findChildViewById(rootView, id);
            if (successfulContainer == null) {
                break missingId;
            }

            // ClassCastException here means rootView is not a FrameLayout.
            return new DialogHazardRevisionBinding(
                (FrameLayout) rootView,
                commentEditText,
                commentTextView,
                container,
                progressBar,
                sendRequestButton,
                successfulContainer
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Produces, for instance, "Missing required view with ID:
        // <package>:id/successfulContainer".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
