/*
 * Binds the item_nested_comment layout, a ConstraintLayout row for one comment. It exposes the
 * author image and name, date, content text, a like control with its icon and count, and an answer
 * button. The inflate overloads create the tree and pass it to bind. Bind resolves eight children
 * by id in a fixed order and uses the root itself as the click layout. A holder exists only when
 * every lookup succeeded and the root cast worked, so callers may use every field without null
 * checks.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNestedCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commentAnswerButton;

  /**
   * The same object as rootView, so anything set on this field, such as a click listener, applies
   * to the whole row.
   */
  @NonNull
  public final ConstraintLayout commentClickLayout;

  @NonNull
  public final TextView commentContentText;

  @NonNull
  public final TextView commentDate;

  /**
   * Declared as a LinearLayout, not a Button, so the layout must use a LinearLayout under
   * comment_like_button or the lookup's typed assignment fails.
   */
  @NonNull
  public final LinearLayout commentLikeButton;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final ImageView commentLikeIcon;

  @NonNull
  public final TextView commentOwnerFullName;

  /**
   * Its type comes from an external image view library, so the layout must use that class for
   * comment_owner_image.
   */
  @NonNull
  public final CircleImageView commentOwnerImage;

  private ItemNestedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commentAnswerButton, @NonNull ConstraintLayout commentClickLayout,
      @NonNull TextView commentContentText, @NonNull TextView commentDate,
      @NonNull LinearLayout commentLikeButton, @NonNull TextView commentLikeCount,
      @NonNull ImageView commentLikeIcon, @NonNull TextView commentOwnerFullName,
      @NonNull CircleImageView commentOwnerImage) {
    this.rootView = rootView;
    this.commentAnswerButton = commentAnswerButton;
    this.commentClickLayout = commentClickLayout;
    this.commentContentText = commentContentText;
    this.commentDate = commentDate;
    this.commentLikeButton = commentLikeButton;
    this.commentLikeCount = commentLikeCount;
    this.commentLikeIcon = commentLikeIcon;
    this.commentOwnerFullName = commentOwnerFullName;
    this.commentOwnerImage = commentOwnerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNestedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNestedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nested_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNestedCommentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in order: answer button, content, date, like button, like count, like icon,
    // owner name, owner image. The first failure is the one reported. For example, if both
    // comment_date and comment_like_icon are missing, the message names comment_date.
    missingId: {
      id = R.id.comment_answer_button;
      Button commentAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (commentAnswerButton == null) {
        break missingId;
      }

      // The click layout is the root, not a child found by id, so it can never be missing. This
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout commentClickLayout = (ConstraintLayout) rootView;

      id = R.id.comment_content_text;
      TextView commentContentText = ViewBindings.findChildViewById(rootView, id);
      if (commentContentText == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_like_button;
      LinearLayout commentLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeButton == null) {
        break missingId;
      }

      id = R.id.comment_like_count;
      TextView commentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeCount == null) {
        break missingId;
      }

      id = R.id.comment_like_icon;
      ImageView commentLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentLikeIcon == null) {
        break missingId;
      }

      id = R.id.comment_owner_full_name;
      TextView commentOwnerFullName = ViewBindings.findChildViewById(rootView, id);
      if (commentOwnerFullName == null) {
        break missingId;
      }

      id = R.id.comment_owner_image;
      CircleImageView commentOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (commentOwnerImage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as commentClickLayout, so the holder keeps two
      // references to one view.
      return new ItemNestedCommentBinding((ConstraintLayout) rootView, commentAnswerButton,
          commentClickLayout, commentContentText, commentDate, commentLikeButton, commentLikeCount,
          commentLikeIcon, commentOwnerFullName, commentOwnerImage);
    }
    // Reached only through a break, so id holds the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
