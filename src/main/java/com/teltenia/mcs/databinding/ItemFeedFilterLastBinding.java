/*
 * Wraps a layout whose root is a LinearLayout and that exposes no children. Inflate builds the
 * tree and calls bind, which checks for null and casts, and getRoot hands the root back.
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

public final class ItemFeedFilterLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedFilterLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedFilterLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedFilterLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result while the parent still provides layout
    // parameters. Attachment happens below, so a non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_feed_filter_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedFilterLastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast accepts only a LinearLayout and throws ClassCastException otherwise.
    return new ItemFeedFilterLastBinding((LinearLayout) rootView);
  }
}
