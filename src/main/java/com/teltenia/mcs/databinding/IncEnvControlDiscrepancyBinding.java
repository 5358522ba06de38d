/*
 * Binds a card layout for a discrepancy entry: title, type, date and status texts, an arrow image,
 * a constraint Barrier, an inner ConstraintLayout and a progress bar, all under a FrameLayout
 * root. Both inflate overloads funnel into bind, which resolves eight children in a fixed order
 * and returns the binding only when all of them are present. Any absent child ends binding with a
 * NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncEnvControlDiscrepancyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView dateTextView;

    /**
     * A Barrier is a ConstraintLayout helper that positions other views. It is still required
     * here, and binding fails without it.
     */
    @NonNull
    public final Barrier incEnvBarrier;

    @NonNull
    public final ConstraintLayout inconsistencyLayout;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView typeTextView;

    @NonNull
    public final ProgressBar updatingProgressBar;

    private IncEnvControlDiscrepancyBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView arrowImageView, @NonNull TextView dateTextView,
            @NonNull Barrier incEnvBarrier, @NonNull ConstraintLayout inconsistencyLayout,
            @NonNull TextView statusTextView, @NonNull TextView titleTextView,
            @NonNull TextView typeTextView, @NonNull ProgressBar updatingProgressBar) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.dateTextView = dateTextView;
        this.incEnvBarrier = incEnvBarrier;
        this.inconsistencyLayout = inconsistencyLayout;
        this.statusTextView = statusTextView;
        this.titleTextView = titleTextView;
        this.typeTextView = typeTextView;
        this.updatingProgressBar = updatingProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncEnvControlDiscrepancyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the result is a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncEnvControlDiscrepancyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only shapes layout parameters. The addView
        // below attaches the view on request and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.inc_env_control_discrepancy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncEnvControlDiscrepancyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the view that was not found. The
        // order is arrow, date, barrier, inner layout, status, title, type, progress bar, and only
        // the first gap is reported.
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

            // Example: if inc_env_barrier is absent, arrow_image_view and date_text_view have
            // already been found, id is left on inc_env_barrier, and the error names it.
            id = R.id.inc_env_barrier;
            Barrier incEnvBarrier = ViewBindings.findChildViewById(rootView, id);
            if (incEnvBarrier == null) {
                break missingId;
            }

            id = R.id.inconsistencyLayout;
            ConstraintLayout inconsistencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (inconsistencyLayout == null) {
                break missingId;
            }

            id = R.id.status_text_view;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.typeTextView;
            TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeTextView == null) {
                break missingId;
            }

            id = R.id.updatingProgressBar;
            ProgressBar updatingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (updatingProgressBar == null) {
                break missingId;
            }

            // All eight lookups have succeeded here. The root must be a FrameLayout, or this cast
            // throws ClassCastException.
            return new IncEnvControlDiscrepancyBinding((FrameLayout) rootView, arrowImageView,
                    dateTextView, incEnvBarrier, inconsistencyLayout, statusTextView, titleTextView,
                    typeTextView, updatingProgressBar);
        }
        // getResourceName maps the numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
