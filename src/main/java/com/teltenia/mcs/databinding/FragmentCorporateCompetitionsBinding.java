/*
 * Binds the fragment_corporate_competitions layout, a ConstraintLayout root with a single
 * RecyclerView, to typed fields. Every instance is created through bind, which confirms the list
 * exists before the private constructor runs, so callers never see a binding with a null field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Компоновка для фрагмента корпоративные конкурсы
 */
public final class FragmentCorporateCompetitionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCorporateCompetitionsBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCorporateCompetitionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root view gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCorporateCompetitionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false, so inflate never attaches the view. Attachment happens
        // only through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_corporate_competitions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCorporateCompetitionsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given view is not a ConstraintLayout, so
            // bind must receive this layout's root.
            return new FragmentCorporateCompetitionsBinding((ConstraintLayout) rootView, recyclerView);
        }
        // This is reached only after a failed lookup. For a missing list, the message ends with a
        // name like com.teltenia.mcs:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
