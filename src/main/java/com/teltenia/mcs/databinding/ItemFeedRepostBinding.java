/*
 * Wraps the item_feed_repost layout: a ConstraintLayout root holding author, date-time,
 * description, image and title views, which ItemFeedNewsBinding.bind uses for its post_repost
 * include. bind checks the five child ids in order and throws NullPointerException naming the
 * first one missing. inflate creates the layout and delegates to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeedRepostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView repostAuthor;

    @NonNull
    public final TextView repostDatetime;

    @NonNull
    public final TextView repostDescription;

    @NonNull
    public final ImageView repostImage;

    /**
     * The same object as rootView: bind takes it from the cast root rather than from a lookup, so
     * it needs no id check and can never be the view named in the exception.
     */
    @NonNull
    public final ConstraintLayout repostLayout;

    @NonNull
    public final TextView repostTitle;

    private ItemFeedRepostBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView repostAuthor, @NonNull TextView repostDatetime,
            @NonNull TextView repostDescription, @NonNull ImageView repostImage,
            @NonNull ConstraintLayout repostLayout, @NonNull TextView repostTitle) {
        this.rootView = rootView;
        this.repostAuthor = repostAuthor;
        this.repostDatetime = repostDatetime;
        this.repostDescription = repostDescription;
        this.repostImage = repostImage;
        this.repostLayout = repostLayout;
        this.repostTitle = repostTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedRepostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedRepostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params that match the
        // parent, while the returned view stays the layout's own root, which bind then casts.
        View root = inflater.inflate(R.layout.item_feed_repost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a root lacking repost_image passes the first three lookups and throws with a
     * message ending ":id/repost_image". A root that is not a ConstraintLayout throws
     * ClassCastException at the repostLayout cast, once the first four lookups have succeeded.
     */
    @NonNull
    public static ItemFeedRepostBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.repost_author;
            TextView repostAuthor = ViewBindings.findChildViewById(rootView, id);
            if (repostAuthor == null) {
                break missingId;
            }

            id = R.id.repost_datetime;
            TextView repostDatetime = ViewBindings.findChildViewById(rootView, id);
            if (repostDatetime == null) {
                break missingId;
            }

            id = R.id.repost_description;
            TextView repostDescription = ViewBindings.findChildViewById(rootView, id);
            if (repostDescription == null) {
                break missingId;
            }

            id = R.id.repost_image;
            ImageView repostImage = ViewBindings.findChildViewById(rootView, id);
            if (repostImage == null) {
                break missingId;
            }

            // This cast sits between lookups and throws ClassCastException rather than
            // NullPointerException when the root is of another type.
            ConstraintLayout repostLayout = (ConstraintLayout) rootView;

            id = R.id.repost_title;
            TextView repostTitle = ViewBindings.findChildViewById(rootView, id);
            if (repostTitle == null) {
                break missingId;
            }

            return new ItemFeedRepostBinding((ConstraintLayout) rootView, repostAuthor, repostDatetime,
                    repostDescription, repostImage, repostLayout, repostTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
