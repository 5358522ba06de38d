package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltenia.mcs.R;

/**
 * A view binding class for the layout resource {@code dialog_employee_status.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogEmployeeStatusBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final LinearLayout rootView;

    /**
     * The "Send" button in the layout.
     */
    public final MaterialButton sendButton;

    /**
     * The ListView for displaying employee statuses.
     */
    public final ListView statusesListView;

    /**
     * Constructor for the binding class.
     *
     * @param rootView          The root view of the layout.
     * @param sendButton        The "Send" button in the layout.
     * @param statusesListView  The ListView for displaying employee statuses.
     */
    private DialogEmployeeStatusBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialButton sendButton,
        @NonNull ListView statusesListView
    ) {
        // Only bind() calls this constructor, and only after both lookups succeed, so neither
        // public field is ever null on a live binding.
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.statusesListView = statusesListView;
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
     * Inflates a new instance of the {@code DialogEmployeeStatusBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogEmployeeStatusBinding} class.
     */
    @NonNull
    public static DialogEmployeeStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height are not turned into
        // LayoutParams; whoever later adds getRoot() to a container supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogEmployeeStatusBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogEmployeeStatusBinding} class.
     */
    @NonNull
    public static DialogEmployeeStatusBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // False is passed even when attaching, because with true LayoutInflater returns the parent
        // rather than the new root and bind() would search the wrong view. The parent is still
        // passed so the root gets LayoutParams built for it.
        View root = inflater.inflate(R.layout.dialog_employee_status, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, despite the
            // @Nullable on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogEmployeeStatusBinding} class.
     */
    @NonNull
    public static DialogEmployeeStatusBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, after a break, it still holds the id that was
        // not found. The lookups run in field-name order, so if both views are absent only
        // send_button is reported.
        missingId:
        {
            id = R.id.send_button;
            MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.statuses_list_view;
            ListView statusesListView = ViewBindings.findChildViewById(rootView, id);
            if (statusesListView == null) {
                break missingId;
            }

            // If bind() is given a view whose class is not LinearLayout, this cast throws
            // ClassCastException instead of the missing-view error below.
            return new DialogEmployeeStatusBinding(
                (LinearLayout) rootView,
                sendButton,
                statusesListView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives package:type/entry, so the message reads like "Missing required
        // view with ID: <package>:id/statuses_list_view".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
