/*
 * Binds a comment item layout rooted in a LinearLayout and resolves twelve required child views,
 * among them two RecyclerViews, a ConstraintLayout, a CircleImageView from the hdodenhof library,
 * a Button and several TextViews. Inflation, optional attachment to parent and bind run in that
 * order. bind looks the twelve ids up one by one and builds the binding only when every one is
 * found, so each public field is non-null in any instance; the first missing id ends the process
 * with a NullPointerException naming that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commentAnswerButton;

  @NonNull
  public final RecyclerView commentAnswers;

  @NonNull
  public final ConstraintLayout commentClickLayout;

  @NonNull
  public final TextView commentContentText;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final RecyclerView commentDocs;

  /**
   * commentLikeButton is typed as a LinearLayout, not a Button, so the lookup for
   * comment_like_button expects that layout class.
   */
  @NonNull
  public final LinearLayout commentLikeButton;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final ImageView commentLikeIcon;

  @NonNull
  public final TextView commentOwnerFullName;

  @NonNull
  public final CircleImageView commentOwnerImage;

  @NonNull
  public final TextView commentShowMoreAnswers;

  /**
   * Only bind calls this private constructor, so parameter order here has to match the argument
   * order of that call; swapping two same-typed arguments such as the two RecyclerViews would
   * still compile and cross the fields.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull Button commentAnswerButton,
      @NonNull RecyclerView commentAnswers, @NonNull ConstraintLayout commentClickLayout,
      @NonNull TextView commentContentText, @NonNull TextView commentDate,
      @NonNull RecyclerView commentDocs, @NonNull LinearLayout commentLikeButton,
      @NonNull TextView commentLikeCount, @NonNull ImageView commentLikeIcon,
      @NonNull TextView commentOwnerFullName, @NonNull CircleImageView commentOwnerImage,
      @NonNull TextView commentShowMoreAnswers) {
    this.rootView = rootView;
    this.commentAnswerButton = commentAnswerButton;
    this.commentAnswers = commentAnswers;
    this.commentClickLayout = commentClickLayout;
    this.commentContentText = commentContentText;
    this.commentDate = commentDate;
    this.commentDocs = commentDocs;
    this.commentLikeButton = commentLikeButton;
    this.commentLikeCount = commentLikeCount;
    this.commentLikeIcon = commentLikeIcon;
    this.commentOwnerFullName = commentOwnerFullName;
    this.commentOwnerImage = commentOwnerImage;
    this.commentShowMoreAnswers = commentShowMoreAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params to the
    // root while leaving attachment to the flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order of their id names, and each assigns id before searching so that a break
    // leaves id naming the missing view; with comment_answer_button present but comment_answers
    // absent, id is R.id.comment_answers when control leaves the block.
    missingId: {
      id = R.id.comment_answer_button;
      // findChildViewById takes its return type from the assignment, so the declared type here is
      // the class the found view is assumed to be; a view of another class under this id surfaces
      // as a ClassCastException rather than as a missing view.
      Button commentAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (commentAnswerButton == null) {
        break missingId;
      }

      id = R.id.comment_answers;
      RecyclerView commentAnswers = ViewBindings.findChildViewById(rootView, id);
      if (commentAnswers == null) {
        break missingId;
      }

      id = R.id.comment_click_layout;
      ConstraintLayout commentClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentClickLayout == null) {
        break missingId;
      }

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

      id = R.id.comment_docs;
      RecyclerView commentDocs = ViewBindings.findChildViewById(rootView, id);
      if (commentDocs == null) {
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
      // CircleImageView comes from the de.hdodenhof library, so the layout has to declare that
      // same class for comment_owner_image.
      CircleImageView commentOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (commentOwnerImage == null) {
        break missingId;
      }

      id = R.id.comment_show_more_answers;
      TextView commentShowMoreAnswers = ViewBindings.findChildViewById(rootView, id);
      if (commentShowMoreAnswers == null) {
        break missingId;
      }

      return new ItemCommentBinding((LinearLayout) rootView, commentAnswerButton, commentAnswers,
          commentClickLayout, commentContentText, commentDate, commentDocs, commentLikeButton,
          commentLikeCount, commentLikeIcon, commentOwnerFullName, commentOwnerImage,
          commentShowMoreAnswers);
    }
    // getResourceName gives package:type/entry, so a missing comment_date yields a message ending
    // in id/comment_date after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
