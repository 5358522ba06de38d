/*
 * Holds only the LinearLayout root of its layout, with no child references. The inflate overloads
 * create the tree and hand it to bind, which checks for null, casts and wraps it, and getRoot
 * exposes the result.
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

public final class ItemFeedCommunityMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedCommunityMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommunityMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommunityMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not the parent, while the parent still contributes
    // layout parameters. The addView call below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_community_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommunityMiddleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new ItemFeedCommunityMiddleBinding((LinearLayout) rootView);
  }
}
