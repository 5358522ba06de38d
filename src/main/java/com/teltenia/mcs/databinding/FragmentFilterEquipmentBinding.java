/*
 * Binds a filter screen laid out in a ConstraintLayout. It holds a title, a search bar, a
 * RecyclerView of results, a progress bar, a message title and description, and a Barrier. inflate
 * creates the tree from its layout resource and passes it to bind. bind resolves all seven
 * children before it creates a binding, so every public field is non-null once an instance is
 * returned. The Barrier is a ConstraintLayout helper that other views align to; it is bound like
 * the rest and must be present too.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.inputs.SearchBar;
import com.teltenia.mcs.R;

public final class FragmentFilterEquipmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageDescription;

    @NonNull
    public final TextView messageTitle;

    /**
     * Bound like the other children; nothing in this class shows or hides it, so its visibility is
     * left to the caller.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Typed as the UI kit's SearchBar, so the view with this id must be that class or a subclass;
     * otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final TextView title;

    /**
     * Required like the visible views: a layout without this id fails bind even though a Barrier
     * is never drawn.
     */
    @NonNull
    public final Barrier topBarrier;

    private FragmentFilterEquipmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView messageDescription,
            @NonNull TextView messageTitle,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recycler,
            @NonNull SearchBar searchBar,
            @NonNull TextView title,
            @NonNull Barrier topBarrier) {
        this.rootView = rootView;
        this.messageDescription = messageDescription;
        this.messageTitle = messageTitle;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.searchBar = searchBar;
        this.title = title;
        this.topBarrier = topBarrier;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterEquipmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterEquipmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and attaches afterwards, so the root handed to bind is the
        // inflated layout. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_filter_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterEquipmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookups run in id order from message_description to top_barrier, and id is
            // updated before each one. If both progress_bar and title were absent, the message
            // would name progress_bar, because its lookup comes first.
            id = R.id.message_description;
            TextView messageDescription = ViewBindings.findChildViewById(rootView,
                    R.id.message_description);
            if (messageDescription == null) {
                break missingId;
            }

            id = R.id.message_title;
            TextView messageTitle = ViewBindings.findChildViewById(rootView, R.id.message_title);
            if (messageTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search_bar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, R.id.search_bar);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.title;
            // The short id title is looked up only among this root's descendants, so ids of the
            // same name elsewhere in the app do not interfere.
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_barrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, R.id.top_barrier);
            if (topBarrier == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentFilterEquipmentBinding((ConstraintLayout) rootView,
                    messageDescription, messageTitle, progressBar, recycler, searchBar, title,
                    topBarrier);
        }
        // Only reached by a break, at which point id holds the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
