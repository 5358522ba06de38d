/*
 * Exposes the inc_news_detail_comment_input layout as typed fields: a CommentEditTextView, a send
 * ImageButton and the LinearLayout root. inflate builds the tree and calls bind, which resolves
 * the two children by id and throws on the first one missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.CommentEditTextView;

public final class IncNewsDetailCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentEditTextView commentEt;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout commentInputLayout;

  @NonNull
  public final ImageButton sendCommentBtn;

  private IncNewsDetailCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull CommentEditTextView commentEt, @NonNull LinearLayout commentInputLayout,
      @NonNull ImageButton sendCommentBtn) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.commentInputLayout = commentInputLayout;
    this.sendCommentBtn = sendCommentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncNewsDetailCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncNewsDetailCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only sets layout params; addView
    // below attaches the view when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.inc_news_detail_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncNewsDetailCommentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // commentEt is checked before sendCommentBtn, so if both are absent the message names
    // R.id.commentEt; the exception thrown is NullPointerException with the resource name
    // appended.
    missingId: {
      id = R.id.commentEt;
      CommentEditTextView commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      // A cast with no lookup: a root of another type throws ClassCastException here, before
      // sendCommentBtn is searched.
      LinearLayout commentInputLayout = (LinearLayout) rootView;

      id = R.id.sendCommentBtn;
      ImageButton sendCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentBtn == null) {
        break missingId;
      }

      return new IncNewsDetailCommentInputBinding((LinearLayout) rootView, commentEt,
          commentInputLayout, sendCommentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
