/*
 * Binds a layout with a LinearLayout root and exposes seven of its descendants: two ImageViews, a
 * LinearLayout used as a click target, a FrameLayout and three TextViews. Both inflate overloads
 * build the view tree and pass it to bind. Bind looks up each child by id, stops at the first one
 * that is absent with a NullPointerException naming its id, and only then builds the holder. Every
 * field is final, so a holder always reflects the one tree it was bound to. Callers use the child
 * fields directly and reach the root through getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeedCommunityBinding implements ViewBinding {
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
  public final FrameLayout communityProgressBar;

  @NonNull
  public final TextView communitySubtitleTextView;

  @NonNull
  public final TextView communityTitleTextView;

  private ItemFeedCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowCommunityImageView, @NonNull LinearLayout communityClickLayout,
      @NonNull ImageView communityImageView,
      @NonNull TextView communityNotificationsCountTextView,
      @NonNull FrameLayout communityProgressBar, @NonNull TextView communitySubtitleTextView,
      @NonNull TextView communityTitleTextView) {
    this.rootView = rootView;
    this.arrowCommunityImageView = arrowCommunityImageView;
    this.communityClickLayout = communityClickLayout;
    this.communityImageView = communityImageView;
    this.communityNotificationsCountTextView = communityNotificationsCountTextView;
    this.communityProgressBar = communityProgressBar;
    this.communitySubtitleTextView = communitySubtitleTextView;
    this.communityTitleTextView = communityTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value and lets the parent provide layout
    // parameters only. The explicit addView below handles attachment, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommunityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and
    // identifies which lookup failed.
    int id;
    // The lookups run in field order, and each break skips both the remaining lookups and the
    // constructor, so a holder is built only when all seven views are found. Example: if
    // communityImageView is absent, the first two lookups succeed, id holds
    // R.id.communityImageView at the break, and the exception below names that id.
    missingId: {
      id = R.id.arrowCommunityImageView;
      ImageView arrowCommunityImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowCommunityImageView == null) {
        break missingId;
      }

      id = R.id.communityClickLayout;
      LinearLayout communityClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityClickLayout == null) {
        break missingId;
      }

      id = R.id.communityImageView;
      ImageView communityImageView = ViewBindings.findChildViewById(rootView, id);
      if (communityImageView == null) {
        break missingId;
      }

      id = R.id.communityNotificationsCountTextView;
      TextView communityNotificationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityNotificationsCountTextView == null) {
        break missingId;
      }

      id = R.id.communityProgressBar;
      FrameLayout communityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (communityProgressBar == null) {
        break missingId;
      }

      id = R.id.communitySubtitleTextView;
      TextView communitySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (communitySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.communityTitleTextView;
      TextView communityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityTitleTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. The root itself must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemFeedCommunityBinding((LinearLayout) rootView, arrowCommunityImageView,
          communityClickLayout, communityImageView, communityNotificationsCountTextView,
          communityProgressBar, communitySubtitleTextView, communityTitleTextView);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry form
    // and throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
