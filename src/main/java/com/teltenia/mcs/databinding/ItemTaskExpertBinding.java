/*
 * Binds the item_task_expert layout, whose root is a ConstraintLayout. Its ten children include a
 * CircleImageView from the circleimageview library, a MaterialCardView, a LinearLayout, three
 * ImageViews and four TextViews. Both inflate overloads go through bind, which resolves each id in
 * a fixed order. bind builds the binding only when all ten are found; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTaskExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final MaterialCardView disp;

  @NonNull
  public final TextView dispText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView timeImage;

  private ItemTaskExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull ImageView checkImage,
      @NonNull ImageView commentImage, @NonNull TextView commentText, @NonNull MaterialCardView disp,
      @NonNull TextView dispText, @NonNull LinearLayout linearLayout, @NonNull TextView name,
      @NonNull TextView position, @NonNull ImageView timeImage) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.checkImage = checkImage;
    this.commentImage = commentImage;
    this.commentText = commentText;
    this.disp = disp;
    this.dispText = dispText;
    this.linearLayout = linearLayout;
    this.name = name;
    this.position = position;
    this.timeImage = timeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params when present. With attachToParent false the root is
    // returned unattached for the caller to place. An adapter usually needs that, since the list
    // adds rows itself.
    View root = inflater.inflate(R.layout.item_task_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskExpertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten checks stop at the first null. For example, if comment_text and name are both
    // absent, the message names comment_text because it is checked fourth and name eighth.
    missingId: {
      id = R.id.avatarImageView;
      // The lookup is typed as CircleImageView, so the view under avatarImageView must be that
      // class or a subclass, or the assignment throws ClassCastException.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.disp;
      // disp is bound as a MaterialCardView. disp_text is a separate TextView looked up from the
      // root, not from inside the card.
      MaterialCardView disp = ViewBindings.findChildViewById(rootView, id);
      if (disp == null) {
        break missingId;
      }

      id = R.id.disp_text;
      TextView dispText = ViewBindings.findChildViewById(rootView, id);
      if (dispText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The field named linearLayout is whatever LinearLayout carries R.id.linearLayout. The root
      // itself is a ConstraintLayout, not this view.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.time_image;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Any other root type fails here after
      // all ten lookups have passed.
      return new ItemTaskExpertBinding((ConstraintLayout) rootView, avatarImageView, checkImage,
          commentImage, commentText, disp, dispText, linearLayout, name, position, timeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
