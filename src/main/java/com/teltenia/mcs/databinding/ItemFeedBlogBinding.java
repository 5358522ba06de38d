/*
 * Binds the item_feed_blog row: a LinearLayout root holding six required children. These are a
 * clickable LinearLayout, a CircleImageView, three TextViews and a FrameLayout named as a progress
 * bar. Both inflate overloads build the tree and call bind, which looks the six children up in a
 * fixed order and constructs the binding only if all are found. A missing child stops the search
 * at once, so a single exception reports just the first gap, not all of them.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedBlogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout blogClickLayout;

    @NonNull
    public final CircleImageView blogImageView;

    @NonNull
    public final TextView blogPositionNameTextView;

    /**
     * Typed as FrameLayout, not ProgressBar, so only FrameLayout methods are reachable through it
     * without casting.
     */
    @NonNull
    public final FrameLayout blogProgressBar;

    @NonNull
    public final TextView blogSubscriptionsTextView;

    @NonNull
    public final TextView blogTitleTextView;

    private ItemFeedBlogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout blogClickLayout, @NonNull CircleImageView blogImageView,
            @NonNull TextView blogPositionNameTextView, @NonNull FrameLayout blogProgressBar,
            @NonNull TextView blogSubscriptionsTextView, @NonNull TextView blogTitleTextView) {
        this.rootView = rootView;
        this.blogClickLayout = blogClickLayout;
        this.blogImageView = blogImageView;
        this.blogPositionNameTextView = blogPositionNameTextView;
        this.blogProgressBar = blogProgressBar;
        this.blogSubscriptionsTextView = blogSubscriptionsTextView;
        this.blogTitleTextView = blogTitleTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedBlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedBlogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. The root is attached on the next line when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_feed_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedBlogBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookup runs in field order, from blogClickLayout through blogTitleTextView.
            id = R.id.blogClickLayout;
            LinearLayout blogClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (blogClickLayout == null) {
                break missingId;
            }

            id = R.id.blogImageView;
            // A view with this ID that is not a CircleImageView makes the assignment throw
            // ClassCastException instead of reporting a missing view.
            CircleImageView blogImageView = ViewBindings.findChildViewById(rootView, id);
            if (blogImageView == null) {
                break missingId;
            }

            id = R.id.blogPositionNameTextView;
            TextView blogPositionNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (blogPositionNameTextView == null) {
                break missingId;
            }

            id = R.id.blogProgressBar;
            // If, say, the image view exists but this one does not, id is blogProgressBar at the
            // break. The message then names it even when later views are also missing.
            FrameLayout blogProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (blogProgressBar == null) {
                break missingId;
            }

            id = R.id.blogSubscriptionsTextView;
            TextView blogSubscriptionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (blogSubscriptionsTextView == null) {
                break missingId;
            }

            id = R.id.blogTitleTextView;
            TextView blogTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (blogTitleTextView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast needs a LinearLayout root.
            return new ItemFeedBlogBinding((LinearLayout) rootView, blogClickLayout, blogImageView,
                    blogPositionNameTextView, blogProgressBar, blogSubscriptionsTextView,
                    blogTitleTextView);
        }
        // Resource name of the ID that failed, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
