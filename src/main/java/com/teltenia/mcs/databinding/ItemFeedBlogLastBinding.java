/*
 * Wraps the item_feed_blog_last layout, exposing only its LinearLayout root since no children are
 * bound; the inflate overloads build the view and pass it to bind.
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

public final class ItemFeedBlogLastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemFeedBlogLastBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedBlogLastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedBlogLastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. addView below attaches the root when
        // requested, and then the parent cannot be null.
        View root = inflater.inflate(R.layout.item_feed_blog_last, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedBlogLastBinding bind(@NonNull View rootView) {
        // Fails fast on null with an exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast rejects any root that is not a LinearLayout.
        return new ItemFeedBlogLastBinding((LinearLayout) rootView);
    }
}
