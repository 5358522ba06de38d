/*
 * Gives direct references to the four required views of the item_feed_search_blog layout: a
 * clickable container, a circular image and two text views. inflate creates the layout and hands
 * its root to bind. bind looks the views up beneath that root and throws NullPointerException
 * naming the first absent id, so a returned object always holds all four.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedSearchBlogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A child container found by id beneath the root, so it is a different view from rootView even
     * though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout blogClickLayout;

    /**
     * The lookup is typed, so a view with this id but of another class fails with
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final CircleImageView blogImageView;

    @NonNull
    public final TextView blogPositionNameTextView;

    @NonNull
    public final TextView blogTitleTextView;

    private ItemFeedSearchBlogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout blogClickLayout, @NonNull CircleImageView blogImageView,
            @NonNull TextView blogPositionNameTextView, @NonNull TextView blogTitleTextView) {
        this.rootView = rootView;
        this.blogClickLayout = blogClickLayout;
        this.blogImageView = blogImageView;
        this.blogPositionNameTextView = blogPositionNameTextView;
        this.blogTitleTextView = blogTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedSearchBlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedSearchBlogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is the separate step below and requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_feed_search_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order blog_click_layout, blog_image_view, blog_position_name_text_view,
     * blog_title_text_view. If the last two are both absent, the message names only
     * blog_position_name_text_view.
     */
    @NonNull
    public static ItemFeedSearchBlogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.blog_click_layout;
            LinearLayout blogClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (blogClickLayout == null) {
                break missingId;
            }

            id = R.id.blog_image_view;
            CircleImageView blogImageView = ViewBindings.findChildViewById(rootView, id);
            if (blogImageView == null) {
                break missingId;
            }

            id = R.id.blog_position_name_text_view;
            TextView blogPositionNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (blogPositionNameTextView == null) {
                break missingId;
            }

            id = R.id.blog_title_text_view;
            TextView blogTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (blogTitleTextView == null) {
                break missingId;
            }

            return new ItemFeedSearchBlogBinding((LinearLayout) rootView, blogClickLayout,
                    blogImageView, blogPositionNameTextView, blogTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
