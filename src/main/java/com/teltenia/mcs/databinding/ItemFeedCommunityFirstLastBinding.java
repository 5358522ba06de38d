/*
 * Binds a layout whose root is a LinearLayout and has no child fields. Inflate creates the view
 * and delegates to bind, which only checks for null and casts. getRoot gives the root back to the
 * caller.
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

public final class ItemFeedCommunityFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedCommunityFirstLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommunityFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommunityFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the inflated root and uses the parent only for layout
    // parameters. addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_community_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommunityFirstLastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the supplied view is not a LinearLayout, so bind
    // accepts only roots of that type.
    return new ItemFeedCommunityFirstLastBinding((LinearLayout) rootView);
  }
}
