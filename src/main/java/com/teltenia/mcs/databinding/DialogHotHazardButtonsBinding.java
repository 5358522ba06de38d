package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout resource {@code dialog_hot_hazard_buttons.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogHotHazardButtonsBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;

    /**
     * Circle image view for the emergency service button.
     */
    @NonNull
    public final CircleImageView emergencyServiceButton;

    /**
     * Circle image view for the button to access my hazard statement.
     */
    @NonNull
    public final CircleImageView myHazardStatementButton;

    /**
     * Floating action button for creating a new hazard statement.
     */
    @NonNull
    public final FloatingActionButton newHazardStatementButton;

    /**
     * Text view for the "Send Request" label.
     */
    @NonNull
    public final TextView sendRequestTextView;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView              The root view of the layout.
     * @param emergencyServiceButton Circle image view for the emergency service button.
     * @param myHazardStatementButton Circle image view for the button to access my hazard statement.
     * @param newHazardStatementButton Floating action button for creating a new hazard statement.
     * @param sendRequestTextView    Text view for the "Send Request" label.
     */
    private DialogHotHazardButtonsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull CircleImageView emergencyServiceButton,
        @NonNull CircleImageView myHazardStatementButton,
        @NonNull FloatingActionButton newHazardStatementButton,
        @NonNull TextView sendRequestTextView
    ) {
        // Only bind() builds instances, after every lookup has passed, so no public field is null.
        this.rootView = rootView;
        this.emergencyServiceButton = emergencyServiceButton;
        this.myHazardStatementButton = myHazardStatementButton;
        this.newHazardStatementButton = newHazardStatementButton;
        this.sendRequestTextView = sendRequestTextView;
    }

    /**
     * Retrieves the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the {@code DialogHotHazardButtonsBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogHotHazardButtonsBinding} class.
     */
    @NonNull
    public static DialogHotHazardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the ConstraintLayout root's layout size attributes are not applied; the
        // caller who adds getRoot() supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogHotHazardButtonsBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogHotHazardButtonsBinding} class.
     */
    @NonNull
    public static DialogHotHazardButtonsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is kept false: with true LayoutInflater returns the parent, and bind()
        // would search and cast the wrong view. The parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.dialog_hot_hazard_buttons, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogHotHazardButtonsBinding} class.
     */
    @NonNull
    public static DialogHotHazardButtonsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before the lookup so the error path can name it. Lookups follow field-name
            // order, so with several views absent the earliest one here is reported.
            id = R.id.emergencyServiceButton;
            // CircleImageView comes from the hdodenhof library. The XML element under this id must
            // be that class, or the assignment throws ClassCastException.
            CircleImageView emergencyServiceButton = ViewBindings.findChildViewById(rootView, id);
            if (emergencyServiceButton == null) {
                break missingId;
            }

            id = R.id.myHazardStatementButton;
            CircleImageView myHazardStatementButton = ViewBindings.findChildViewById(rootView, id);
            if (myHazardStatementButton == null) {
                break missingId;
            }

            id = R.id.newHazardStatementButton;
            // A FloatingActionButton is required here; a plain ImageButton under the same id would
            // fail the cast instead of hitting the missing-view path.
            FloatingActionButton newHazardStatementButton = ViewBindings.findChildViewById(rootView, id);
            if (newHazardStatementButton == null) {
                break missingId;
            }

            id = R.id.sendRequestTextView;
            TextView sendRequestTextView = ViewBindings.findChildViewById(rootView, id);
            if (sendRequestTextView == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a ConstraintLayout.
            return new DialogHotHazardButtonsBinding(
                (ConstraintLayout) rootView,
                emergencyServiceButton,
                myHazardStatementButton,
                newHazardStatementButton,
                sendRequestTextView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example message: "Missing required view with ID: <package>:id/sendRequestTextView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
