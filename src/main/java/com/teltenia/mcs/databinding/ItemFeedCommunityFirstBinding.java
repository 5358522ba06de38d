/*
 * Wraps a layout whose root is a LinearLayout and that exposes no child views. The inflate
 * overloads create the tree and pass it to bind, and getRoot returns the wrapped root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemFeedCommunityFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedCommunityFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommunityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommunityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root instead of the parent, while the parent still
    // provides layout parameters. Attachment is done separately below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_feed_community_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommunityFirstBinding bind(@NonNull View rootView) {
    // Checked explicitly so that a caller ignoring the annotation gets a NullPointerException
    // naming rootView rather than a failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedCommunityFirstBinding((LinearLayout) rootView);
  }
}
