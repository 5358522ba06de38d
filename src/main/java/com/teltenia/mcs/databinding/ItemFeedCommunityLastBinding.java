/*
 * Wraps a LinearLayout-rooted layout that exposes no children. The views come either from inflate,
 * which then calls bind, or from bind applied directly to an existing view, and getRoot returns
 * the root.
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

public final class ItemFeedCommunityLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedCommunityLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommunityLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommunityLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result while still taking layout parameters from the
    // parent. Attachment happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_community_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommunityLastBinding bind(@NonNull View rootView) {
    // Gives an early NullPointerException labelled rootView when null arrives despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedCommunityLastBinding((LinearLayout) rootView);
  }
}
