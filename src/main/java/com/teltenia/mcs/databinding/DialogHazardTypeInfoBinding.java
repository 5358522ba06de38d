package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teltenia.mcs.R;

/**
 * A view binding class for the layout resource {@code dialog_hazard_type_info.xml}.
 * This class can inflate and bind the associated layout resource.
 */
public final class DialogHazardTypeInfoBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final CoordinatorLayout rootView;

    /**
     * App bar layout.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Image button for closing the dialog.
     */
    @NonNull
    public final ImageButton closeInfoDialog;

    /**
     * Coordinator layout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Nested scroll view.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private constructor for the binding class.
     *
     * @param rootView           The root view of the layout.
     * @param appBar             App bar layout.
     * @param closeInfoDialog    Image button for closing the dialog.
     * @param coordinatorLayout  Coordinator layout.
     * @param nestedScrollView   Nested scroll view.
     * @param toolbar            Toolbar.
     */
    private DialogHazardTypeInfoBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull ImageButton closeInfoDialog,
        @NonNull CoordinatorLayout coordinatorLayout,
        @NonNull NestedScrollView nestedScrollView,
        @NonNull Toolbar toolbar
    ) {
        // coordinatorLayout and rootView are the same object; bind() passes the root twice, so
        // getRoot() and coordinatorLayout always refer to one view.
        this.rootView = rootView;
        this.appBar = appBar;
        this.closeInfoDialog = closeInfoDialog;
        this.coordinatorLayout = coordinatorLayout;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    /**
     * Retrieves the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of the {@code DialogHazardTypeInfoBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the {@code DialogHazardTypeInfoBinding} class.
     */
    @NonNull
    public static DialogHazardTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, the root's XML size attributes yield no LayoutParams until the
        // caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the {@code DialogHazardTypeInfoBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent ViewGroup to attach the layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of the {@code DialogHazardTypeInfoBinding} class.
     */
    @NonNull
    public static DialogHazardTypeInfoBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Using true would return the parent instead of the CoordinatorLayout, breaking the cast
        // in bind(). The parent is passed only so LayoutParams match it.
        View root = inflater.inflate(R.layout.dialog_hazard_type_info, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided layout to the corresponding fields in the binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of the {@code DialogHazardTypeInfoBinding} class.
     */
    @NonNull
    public static DialogHazardTypeInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so a break carries the unfound id to the error
            // message. The first absent view in this order wins.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.closeInfoDialog;
            ImageButton closeInfoDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeInfoDialog == null) {
                break missingId;
            }

            // No lookup is made for this field because findChildViewById searches only below the
            // root, never the root itself. The root is cast and used directly instead, so this
            // line has no missing-view check.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This must be an androidx.appcompat Toolbar in the XML; an android.widget.Toolbar
            // there throws ClassCastException on assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Receives the root twice: once as the binding root and once as coordinatorLayout.
            return new DialogHazardTypeInfoBinding(
                (CoordinatorLayout) rootView,
                appBar,
                closeInfoDialog,
                coordinatorLayout,
                nestedScrollView,
                toolbar
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the absent view as package:id/entry, for example
        // "<package>:id/nested_scroll_view".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
