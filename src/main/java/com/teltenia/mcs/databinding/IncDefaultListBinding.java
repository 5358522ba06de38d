/*
 * Holds typed references to the children of a list layout: a RecyclerView and an included error
 * block that has its own binding. Both inflate overloads end in bind, which can also wrap a view
 * built elsewhere. bind looks the children up in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncDefaultListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IncErrorBaseBinding listErrorContainer;

    @NonNull
    public final RecyclerView recyclerView;

    private IncDefaultListBinding(@NonNull FrameLayout rootView,
            @NonNull IncErrorBaseBinding listErrorContainer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.listErrorContainer = listErrorContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncDefaultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself: parent only supplies layout parameters, and
        // attaching happens below. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.inc_default_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncDefaultListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            View listErrorContainer;
            id = R.id.list_error_container;
            listErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (listErrorContainer == null) {
                break missingId;
            }
            // A missing child inside the nested block throws from IncErrorBaseBinding.bind at this
            // point, before recycler_view is checked.
            IncErrorBaseBinding binding_listErrorContainer = IncErrorBaseBinding.bind(listErrorContainer);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new IncDefaultListBinding((FrameLayout) rootView, binding_listErrorContainer,
                    recyclerView);
        }
        // id still holds the last id tried, so the message names the missing child. If
        // recycler_view is absent, the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
