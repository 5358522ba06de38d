/*
 * Wraps the item_feed_blog_first layout, a LinearLayout root with no bound children, so getRoot is
 * the only view exposed; both inflate overloads end in bind.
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

public final class ItemFeedBlogFirstBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemFeedBlogFirstBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedBlogFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedBlogFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true, the parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.item_feed_blog_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedBlogFirstBinding bind(@NonNull View rootView) {
        // An explicit null check, as the annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new ItemFeedBlogFirstBinding((LinearLayout) rootView);
    }
}
