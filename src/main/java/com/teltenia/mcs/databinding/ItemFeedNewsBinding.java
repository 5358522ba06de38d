/*
 * Holds typed references to the views a news feed row needs from the item_feed_news layout, so
 * callers reach them without repeated id lookups. Either inflate creates the layout and passes its
 * root to bind, or a caller hands an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order. It wraps three included sub-layouts in their own binding
 * classes and throws NullPointerException naming the first id it cannot find. All view references
 * are final and set once by the private constructor, so a bound object never changes.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.subscribe_button.SubscribeButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are created only through bind, directly or via inflate, so a successful bind means
 * every public field refers to a view found beneath the same root.
 */
public final class ItemFeedNewsBinding implements ViewBinding {
    /**
     * The outermost view of the layout, returned by getRoot. bind casts its argument to
     * LinearLayout only after all lookups succeed, so a root of another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout Group, which switches the visibility of the views it references together
     * rather than holding them as children.
     */
    @NonNull
    public final Group postButtons;

    @NonNull
    public final CardView postClickLayout;

    @NonNull
    public final TextView postDatetime;

    @NonNull
    public final TextView postDescription;

    @NonNull
    public final ImageButton postFavouriteButton;

    @NonNull
    public final ImageView postImage;

    @NonNull
    public final CircleImageView postLastCommentAvatar;

    @NonNull
    public final MaterialDivider postLastCommentDivider;

    @NonNull
    public final Group postLastCommentGroup;

    @NonNull
    public final TextView postLastCommentText;

    /**
     * A nested binding rather than a raw view: bind finds the included layout's root by this id
     * and passes it to IncNewsControlsLayoutBinding.bind, so its children are reached through this
     * object.
     */
    @NonNull
    public final IncNewsControlsLayoutBinding postLikeCommentViews;

    @NonNull
    public final ProgressBar postProgressbar;

    /**
     * Bound through ItemFeedRepostBinding.bind, which requires the found view to be a
     * ConstraintLayout holding repost_author, repost_datetime, repost_description, repost_image
     * and repost_title.
     */
    @NonNull
    public final ItemFeedRepostBinding postRepost;

    @NonNull
    public final SubscribeButtonView postSubscribeButton;

    @NonNull
    public final ItemPostTagsBinding postTags;

    @NonNull
    public final TextView postTitle;

    private ItemFeedNewsBinding(@NonNull LinearLayout rootView, @NonNull Group postButtons,
            @NonNull CardView postClickLayout, @NonNull TextView postDatetime,
            @NonNull TextView postDescription, @NonNull ImageButton postFavouriteButton,
            @NonNull ImageView postImage, @NonNull CircleImageView postLastCommentAvatar,
            @NonNull MaterialDivider postLastCommentDivider, @NonNull Group postLastCommentGroup,
            @NonNull TextView postLastCommentText,
            @NonNull IncNewsControlsLayoutBinding postLikeCommentViews,
            @NonNull ProgressBar postProgressbar, @NonNull ItemFeedRepostBinding postRepost,
            @NonNull SubscribeButtonView postSubscribeButton, @NonNull ItemPostTagsBinding postTags,
            @NonNull TextView postTitle) {
        this.rootView = rootView;
        this.postButtons = postButtons;
        this.postClickLayout = postClickLayout;
        this.postDatetime = postDatetime;
        this.postDescription = postDescription;
        this.postFavouriteButton = postFavouriteButton;
        this.postImage = postImage;
        this.postLastCommentAvatar = postLastCommentAvatar;
        this.postLastCommentDivider = postLastCommentDivider;
        this.postLastCommentGroup = postLastCommentGroup;
        this.postLastCommentText = postLastCommentText;
        this.postLikeCommentViews = postLikeCommentViews;
        this.postProgressbar = postProgressbar;
        this.postRepost = postRepost;
        this.postSubscribeButton = postSubscribeButton;
        this.postTags = postTags;
        this.postTitle = postTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; with no parent, the
     * inflater builds no LayoutParams for the root from its layout attributes.
     */
    @NonNull
    public static ItemFeedNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params. attachToRoot
        // stays false so the call returns the layout's own root, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(R.layout.item_feed_news, parent, false);
        // Attaching is a separate addView step, so parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in declaration order, starting post_buttons, post_click_layout,
     * post_datetime. For example, if post_datetime is absent, the first two lookups succeed and
     * the message ends with ":id/post_datetime", the form returned by getResourceName.
     */
    @NonNull
    public static ItemFeedNewsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.post_buttons;
            Group postButtons = ViewBindings.findChildViewById(rootView, id);
            if (postButtons == null) {
                break missingId;
            }

            id = R.id.post_click_layout;
            CardView postClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (postClickLayout == null) {
                break missingId;
            }

            id = R.id.post_datetime;
            TextView postDatetime = ViewBindings.findChildViewById(rootView, id);
            if (postDatetime == null) {
                break missingId;
            }

            id = R.id.post_description;
            TextView postDescription = ViewBindings.findChildViewById(rootView, id);
            if (postDescription == null) {
                break missingId;
            }

            id = R.id.post_favourite_button;
            ImageButton postFavouriteButton = ViewBindings.findChildViewById(rootView, id);
            if (postFavouriteButton == null) {
                break missingId;
            }

            id = R.id.post_image;
            ImageView postImage = ViewBindings.findChildViewById(rootView, id);
            if (postImage == null) {
                break missingId;
            }

            id = R.id.post_last_comment_avatar;
            CircleImageView postLastCommentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (postLastCommentAvatar == null) {
                break missingId;
            }

            id = R.id.post_last_comment_divider;
            MaterialDivider postLastCommentDivider = ViewBindings.findChildViewById(rootView, id);
            if (postLastCommentDivider == null) {
                break missingId;
            }

            id = R.id.post_last_comment_group;
            Group postLastCommentGroup = ViewBindings.findChildViewById(rootView, id);
            if (postLastCommentGroup == null) {
                break missingId;
            }

            id = R.id.post_last_comment_text;
            TextView postLastCommentText = ViewBindings.findChildViewById(rootView, id);
            if (postLastCommentText == null) {
                break missingId;
            }

            id = R.id.post_like_comment_views;
            // Only the include's root is checked here; its children are checked inside
            // IncNewsControlsLayoutBinding.bind, which runs before post_progressbar and later ids,
            // so any exception from it surfaces first.
            View postLikeCommentViews = ViewBindings.findChildViewById(rootView, id);
            if (postLikeCommentViews == null) {
                break missingId;
            }
            IncNewsControlsLayoutBinding binding_postLikeCommentViews = IncNewsControlsLayoutBinding.bind(postLikeCommentViews);

            id = R.id.post_progressbar;
            ProgressBar postProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (postProgressbar == null) {
                break missingId;
            }

            id = R.id.post_repost;
            View postRepost = ViewBindings.findChildViewById(rootView, id);
            if (postRepost == null) {
                break missingId;
            }
            // A missing child inside the repost layout makes ItemFeedRepostBinding.bind throw with
            // that child's id, not with post_repost.
            ItemFeedRepostBinding binding_postRepost = ItemFeedRepostBinding.bind(postRepost);

            id = R.id.post_subscribe_button;
            SubscribeButtonView postSubscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (postSubscribeButton == null) {
                break missingId;
            }

            id = R.id.post_tags;
            View postTags = ViewBindings.findChildViewById(rootView, id);
            if (postTags == null) {
                break missingId;
            }
            ItemPostTagsBinding binding_postTags = ItemPostTagsBinding.bind(postTags);

            id = R.id.post_title;
            TextView postTitle = ViewBindings.findChildViewById(rootView, id);
            if (postTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups have succeeded.
            return new ItemFeedNewsBinding((LinearLayout) rootView, postButtons, postClickLayout,
                    postDatetime, postDescription, postFavouriteButton, postImage,
                    postLastCommentAvatar, postLastCommentDivider, postLastCommentGroup,
                    postLastCommentText, binding_postLikeCommentViews, postProgressbar,
                    binding_postRepost, postSubscribeButton, binding_postTags, postTitle);
        }
        // Reached only through a break, since the block otherwise returns; this turns the numeric
        // value left in id into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
