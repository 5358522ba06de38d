/*
 * Wraps the item_feed_title_separator layout, whose root is itself the only bound view, a
 * TextView. bind performs no id lookup: it rejects a null root, casts it, and stores the same
 * object as both rootView and feedTitleSeparatorTextView.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemFeedTitleSeparatorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same reference as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final TextView feedTitleSeparatorTextView;

    private ItemFeedTitleSeparatorBinding(@NonNull TextView rootView,
            @NonNull TextView feedTitleSeparatorTextView) {
        this.rootView = rootView;
        this.feedTitleSeparatorTextView = feedTitleSeparatorTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedTitleSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedTitleSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feed_title_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedTitleSeparatorBinding bind(@NonNull View rootView) {
        // A null root gets a NullPointerException with the message "rootView" before the cast is
        // tried; a root that is not a TextView fails instead with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView feedTitleSeparatorTextView = (TextView) rootView;

        return new ItemFeedTitleSeparatorBinding((TextView) rootView, feedTitleSeparatorTextView);
    }
}
