/*
 * Wraps the item_feed_blog_first_last layout's LinearLayout root; no child view is bound, so the
 * binding only carries that root from inflate or bind to the caller.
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

public final class ItemFeedBlogFirstLastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemFeedBlogFirstLastBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedBlogFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedBlogFirstLastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false yields fitting layout params. Attaching is done by
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feed_blog_first_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedBlogFirstLastBinding bind(@NonNull View rootView) {
        // Null is rejected here with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Requires a LinearLayout, else ClassCastException.
        return new ItemFeedBlogFirstLastBinding((LinearLayout) rootView);
    }
}
