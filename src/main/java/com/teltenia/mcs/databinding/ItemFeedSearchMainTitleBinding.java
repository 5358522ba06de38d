/*
 * Exposes a button and two text views from the item_feed_search_main_title layout, whose root is a
 * LinearLayout. inflate creates the layout and hands the root to bind. bind checks
 * main_title_button, main_title_text_view and search_count_text_view in that order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeedSearchMainTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Button, so a view with this id but of another class makes the assignment in bind
     * throw ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final Button mainTitleButton;

    @NonNull
    public final TextView mainTitleTextView;

    @NonNull
    public final TextView searchCountTextView;

    private ItemFeedSearchMainTitleBinding(@NonNull LinearLayout rootView,
            @NonNull Button mainTitleButton, @NonNull TextView mainTitleTextView,
            @NonNull TextView searchCountTextView) {
        this.rootView = rootView;
        this.mainTitleButton = mainTitleButton;
        this.mainTitleTextView = mainTitleTextView;
        this.searchCountTextView = searchCountTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedSearchMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedSearchMainTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.item_feed_search_main_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a root containing only main_title_button leaves the block at the second check, so
     * the message names main_title_text_view and search_count_text_view is never checked.
     */
    @NonNull
    public static ItemFeedSearchMainTitleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.main_title_button;
            Button mainTitleButton = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleButton == null) {
                break missingId;
            }

            id = R.id.main_title_text_view;
            TextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleTextView == null) {
                break missingId;
            }

            id = R.id.search_count_text_view;
            TextView searchCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchCountTextView == null) {
                break missingId;
            }

            return new ItemFeedSearchMainTitleBinding((LinearLayout) rootView, mainTitleButton,
                    mainTitleTextView, searchCountTextView);
        }
        // The id is turned into a name only here, on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
