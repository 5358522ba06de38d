/*
 * Binds the item_feed_search_community layout, exposing an arrow image, a clickable container, a
 * community image and three text views. inflate creates the layout and defers to bind. bind checks
 * each of the six ids beneath the root in turn and throws NullPointerException with the resource
 * name of the first one not found. Only the root itself is cast, to LinearLayout, and only after
 * all lookups pass.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeedSearchCommunityBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through the ViewBinding method getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowCommunityImageView;

    @NonNull
    public final LinearLayout communityClickLayout;

    @NonNull
    public final ImageView communityImageView;

    @NonNull
    public final TextView communityNotificationsCountTextView;

    @NonNull
    public final TextView communitySubtitleTextView;

    @NonNull
    public final TextView communityTitleTextView;

    /**
     * Private, and bind is its only caller, so every field is non-null once an instance exists.
     */
    private ItemFeedSearchCommunityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrowCommunityImageView, @NonNull LinearLayout communityClickLayout,
            @NonNull ImageView communityImageView,
            @NonNull TextView communityNotificationsCountTextView,
            @NonNull TextView communitySubtitleTextView, @NonNull TextView communityTitleTextView) {
        this.rootView = rootView;
        this.arrowCommunityImageView = arrowCommunityImageView;
        this.communityClickLayout = communityClickLayout;
        this.communityImageView = communityImageView;
        this.communityNotificationsCountTextView = communityNotificationsCountTextView;
        this.communitySubtitleTextView = communitySubtitleTextView;
        this.communityTitleTextView = communityTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, exactly as the three-argument form does
     * with null and false.
     */
    @NonNull
    public static ItemFeedSearchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedSearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given. attachToRoot stays false so the
        // returned view is the layout root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_feed_search_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if community_image_view is missing, id holds R.id.community_image_view when the
     * break leaves the block, and getResourceName turns it into the name used in the message.
     */
    @NonNull
    public static ItemFeedSearchCommunityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.arrow_community_image_view;
            ImageView arrowCommunityImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowCommunityImageView == null) {
                break missingId;
            }

            id = R.id.community_click_layout;
            LinearLayout communityClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (communityClickLayout == null) {
                break missingId;
            }

            id = R.id.community_image_view;
            ImageView communityImageView = ViewBindings.findChildViewById(rootView, id);
            if (communityImageView == null) {
                break missingId;
            }

            id = R.id.community_notifications_count_text_view;
            TextView communityNotificationsCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (communityNotificationsCountTextView == null) {
                break missingId;
            }

            id = R.id.community_subtitle_text_view;
            TextView communitySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (communitySubtitleTextView == null) {
                break missingId;
            }

            id = R.id.community_title_text_view;
            TextView communityTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (communityTitleTextView == null) {
                break missingId;
            }

            return new ItemFeedSearchCommunityBinding((LinearLayout) rootView, arrowCommunityImageView,
                    communityClickLayout, communityImageView, communityNotificationsCountTextView,
                    communitySubtitleTextView, communityTitleTextView);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
