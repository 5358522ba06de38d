/*
 * Wraps the item_post_vote_button layout, whose root is a framework Button reused as
 * confirmButton, so both fields point at one view. The inflate overloads end in bind, which checks
 * for null and casts without any child lookup.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemPostVoteButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button confirmButton;

  private ItemPostVoteButtonBinding(@NonNull Button rootView, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostVoteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostVoteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; addView below attaches the view when requested.
    View root = inflater.inflate(R.layout.item_post_vote_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostVoteButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is to android.widget.Button, not the uikit Button, so a root of another class
    // throws ClassCastException.
    Button confirmButton = (Button) rootView;

    return new ItemPostVoteButtonBinding((Button) rootView, confirmButton);
  }
}
