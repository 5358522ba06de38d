/*
 * Binds a card layout describing an act: title, date, status, division, subdivision and inspector
 * texts, an arrow image, an inner ConstraintLayout and a progress bar, all under a FrameLayout
 * root. The inflate overloads produce the view and hand it to bind, and bind can also be called on
 * a view built elsewhere. bind resolves ten children in declaration order and constructs the
 * binding only if every one is found; otherwise it throws a NullPointerException naming the first
 * absent id. The resulting object only holds references and adds no behaviour of its own.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncEnvControlActBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView divisionTextView;

    @NonNull
    public final TextView inspectorTextView;

    @NonNull
    public final TextView inspectorTitleTextView;

    @NonNull
    public final ConstraintLayout mainActLayout;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView subdivisionTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ProgressBar updatingProgressBar;

    /**
     * Private, so instances come only from bind, which has checked that every argument is non-null
     * and was found under the same root.
     */
    private IncEnvControlActBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView arrowImageView, @NonNull TextView dateTextView,
            @NonNull TextView divisionTextView, @NonNull TextView inspectorTextView,
            @NonNull TextView inspectorTitleTextView, @NonNull ConstraintLayout mainActLayout,
            @NonNull TextView statusTextView, @NonNull TextView subdivisionTextView,
            @NonNull TextView titleTextView, @NonNull ProgressBar updatingProgressBar) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.dateTextView = dateTextView;
        this.divisionTextView = divisionTextView;
        this.inspectorTextView = inspectorTextView;
        this.inspectorTitleTextView = inspectorTitleTextView;
        this.mainActLayout = mainActLayout;
        this.statusTextView = statusTextView;
        this.subdivisionTextView = subdivisionTextView;
        this.titleTextView = titleTextView;
        this.updatingProgressBar = updatingProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncEnvControlActBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the view is neither attached nor given layout parameters
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncEnvControlActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, and attaching is done
        // separately below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.inc_env_control_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncEnvControlActBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching and breaks out on null, so on exit id identifies
        // the failed lookup. The order is arrow, date, division, inspector, inspector title, main
        // layout, status, subdivision, title, progress bar. If both status_text_view and
        // title_text_view were absent, only status_text_view would be reported.
        missingId: {
            id = R.id.arrow_image_view;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.date_text_view;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.divisionTextView;
            TextView divisionTextView = ViewBindings.findChildViewById(rootView, id);
            if (divisionTextView == null) {
                break missingId;
            }

            id = R.id.inspectorTextView;
            TextView inspectorTextView = ViewBindings.findChildViewById(rootView, id);
            if (inspectorTextView == null) {
                break missingId;
            }

            id = R.id.inspectorTitleTextView;
            TextView inspectorTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (inspectorTitleTextView == null) {
                break missingId;
            }

            id = R.id.mainActLayout;
            ConstraintLayout mainActLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainActLayout == null) {
                break missingId;
            }

            id = R.id.status_text_view;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.subdivisionTextView;
            TextView subdivisionTextView = ViewBindings.findChildViewById(rootView, id);
            if (subdivisionTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.updatingProgressBar;
            ProgressBar updatingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (updatingProgressBar == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new IncEnvControlActBinding((FrameLayout) rootView, arrowImageView, dateTextView,
                    divisionTextView, inspectorTextView, inspectorTitleTextView, mainActLayout,
                    statusTextView, subdivisionTextView, titleTextView, updatingProgressBar);
        }
        // getResourceName turns the int id back into its resource name, so the message carries a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
