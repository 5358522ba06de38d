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

/**
 * A view binding class for the layout resource {@code dialog_hazard_choose_statement.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogHazardChooseStatementBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final LinearLayout rootView;

    /**
     * Text view for "My Personal Request".
     */
    @NonNull
    public final TextView myPersonalRequest;

    /**
     * Text view for "Requests for Responsible".
     */
    @NonNull
    public final TextView requestsForResponsible;

    /**
     * Text view for the title of the layout.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView              The root view of the layout.
     * @param myPersonalRequest     Text view for "My Personal Request".
     * @param requestsForResponsible Text view for "Requests for Responsible".
     * @param titleTextView         Text view for the title of the layout.
     */
    private DialogHazardChooseStatementBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView myPersonalRequest,
        @NonNull TextView requestsForResponsible,
        @NonNull TextView titleTextView
    ) {
        // Reached only through bind(), which has already checked all three text views against
        // null.
        this.rootView = rootView;
        this.myPersonalRequest = myPersonalRequest;
        this.requestsForResponsible = requestsForResponsible;
        this.titleTextView = titleTextView;
    }

    /**
     * Inflates a new instance of the {@code DialogHazardChooseStatementBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogHazardChooseStatementBinding} class.
     */
    @NonNull
    public static DialogHazardChooseStatementBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout size attributes produce no LayoutParams until the
        // caller attaches getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogHazardChooseStatementBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogHazardChooseStatementBinding} class.
     */
    @NonNull
    public static DialogHazardChooseStatementBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the new LinearLayout itself; with true
        // the parent would come back and the cast in bind() would fail. The parent only shapes the
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_hazard_choose_statement, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogHazardChooseStatementBinding} class.
     */
    @NonNull
    public static DialogHazardChooseStatementBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup overwrites id first, so a break leaves the failing id in place for the
            // message. The checks follow field-name order, so the first absent view in that order
            // is the one reported.
            id = R.id.myPersonalRequest;
            TextView myPersonalRequest = ViewBindings.findChildViewById(rootView, id);
            if (myPersonalRequest == null) {
                break missingId;
            }

            id = R.id.requestsForResponsible;
            TextView requestsForResponsible = ViewBindings.findChildViewById(rootView, id);
            if (requestsForResponsible == null) {
                break missingId;
            }

            // title_text_view is also used by other layouts. The search covers only this
            // rootView's subtree, so a view with that id elsewhere on screen is never picked up.
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogHazardChooseStatementBinding(
                (LinearLayout) rootView,
                myPersonalRequest,
                requestsForResponsible,
                titleTextView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message names the id as package:id/entry, for example
        // "<package>:id/requestsForResponsible".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
}
