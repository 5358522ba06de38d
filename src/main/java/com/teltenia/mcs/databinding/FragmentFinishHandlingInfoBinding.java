/*
 * Wraps a layout whose only bound view is its LinearLayout root. inflate inflates the layout
 * resource and hands the root to bind. bind looks up no children, so it only checks and casts the
 * root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class FragmentFinishHandlingInfoBinding implements
        ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private FragmentFinishHandlingInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinishHandlingInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinishHandlingInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the layout root itself reaches bind; a true attachToParent
        // with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_finish_handling_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinishHandlingInfoBinding bind(@NonNull View rootView) {
        // Without child lookups, nothing else would dereference rootView, and casting null does
        // not throw. This check stops a binding from being built around a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentFinishHandlingInfoBinding((LinearLayout) rootView);
    }
}
