/*
 * Binds the item_post_content_text layout, a FrameLayout holding two text views: the app's
 * HtmlTextView and a plain TextView. inflate creates the tree and bind resolves both by id before
 * constructing the binding, so callers can reach either text view through its field without a null
 * check.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView;

public final class ItemPostContentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HtmlTextView postContentHtmlTextView;

  @NonNull
  public final TextView postContentTextView;

  private ItemPostContentTextBinding(@NonNull FrameLayout rootView,
      @NonNull HtmlTextView postContentHtmlTextView, @NonNull TextView postContentTextView) {
    this.rootView = rootView;
    this.postContentHtmlTextView = postContentHtmlTextView;
    this.postContentTextView = postContentTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the FrameLayout
    // that bind casts; a true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostContentTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // HtmlTextView is looked up first, so if both views are absent the message names
      // postContentHtmlTextView.
      id = R.id.postContentHtmlTextView;
      HtmlTextView postContentHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (postContentHtmlTextView == null) {
        break missingId;
      }

      id = R.id.postContentTextView;
      TextView postContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (postContentTextView == null) {
        break missingId;
      }

      // Both children resolved; the FrameLayout cast fails with ClassCastException for any other
      // root type.
      return new ItemPostContentTextBinding((FrameLayout) rootView, postContentHtmlTextView,
          postContentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
