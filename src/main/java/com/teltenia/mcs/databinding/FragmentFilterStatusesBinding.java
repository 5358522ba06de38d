/*
 * Binds a status filter screen: a LinearLayout root with a RecyclerView of statuses and a
 * TextTagButton from the UI kit for resetting filters. inflate creates the tree from its layout
 * resource and passes it to bind. bind resolves both children by id, list first, and builds the
 * binding only if both are found; otherwise it throws, naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.tags.TextTagButton;
import com.teltenia.mcs.R;

public final class FragmentFilterStatusesBinding implements
        ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The list of statuses to filter by. Its adapter and data are supplied by whatever uses the
     * binding.
     */
    @NonNull
    public final RecyclerView filterStatusesRv;

    /**
     * Shares the id reset_filters_btn with the employees filter layout. The lookup is confined to
     * this root, so the two do not collide.
     */
    @NonNull
    public final TextTagButton resetFiltersBtn;

    private FragmentFilterStatusesBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView filterStatusesRv,
            @NonNull TextTagButton resetFiltersBtn) {
        this.rootView = rootView;
        this.filterStatusesRv = filterStatusesRv;
        this.resetFiltersBtn = resetFiltersBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterStatusesBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterStatusesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lets the inflater create layout parameters; the root is attached only below, if
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_filter_statuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterStatusesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first: if the list and the button were both absent, the message would name
            // filter_statuses_rv.
            id = R.id.filter_statuses_rv;
            RecyclerView filterStatusesRv = ViewBindings
                    .findChildViewById(rootView, R.id.filter_statuses_rv);
            if (filterStatusesRv == null) {
                break missingId;
            }

            id = R.id.reset_filters_btn;
            TextTagButton resetFiltersBtn = ViewBindings
                    .findChildViewById(rootView, R.id.reset_filters_btn);
            if (resetFiltersBtn == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentFilterStatusesBinding((LinearLayout) rootView, filterStatusesRv,
                    resetFiltersBtn);
        }
        // Turns the failing id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
