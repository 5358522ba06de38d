/*
 * Holds the two text views of the item_feed_search_group_title layout under a LinearLayout root.
 * inflate creates the layout and passes its root to bind. bind requires
 * group_title_count_text_view and then group_title_text_view beneath it, and throws
 * NullPointerException naming whichever is missing first.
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

public final class ItemFeedSearchGroupTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView groupTitleCountTextView;

    @NonNull
    public final TextView groupTitleTextView;

    private ItemFeedSearchGroupTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView groupTitleCountTextView, @NonNull TextView groupTitleTextView) {
        this.rootView = rootView;
        this.groupTitleCountTextView = groupTitleCountTextView;
        this.groupTitleTextView = groupTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedSearchGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedSearchGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only for layout params keeps the returned view the layout root; attaching
        // follows as a separate addView when requested.
        View root = inflater.inflate(R.layout.item_feed_search_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both ids are absent, the message names group_title_count_text_view because it is checked
     * first. A root that is not a LinearLayout fails with ClassCastException only after both
     * lookups succeed.
     */
    @NonNull
    public static ItemFeedSearchGroupTitleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.group_title_count_text_view;
            TextView groupTitleCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (groupTitleCountTextView == null) {
                break missingId;
            }

            id = R.id.group_title_text_view;
            TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (groupTitleTextView == null) {
                break missingId;
            }

            return new ItemFeedSearchGroupTitleBinding((LinearLayout) rootView, groupTitleCountTextView,
                    groupTitleTextView);
        }
        // id still holds the failed lookup's value when control leaves the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
