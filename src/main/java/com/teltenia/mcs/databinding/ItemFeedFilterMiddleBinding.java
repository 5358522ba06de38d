/*
 * Holds only a LinearLayout root, with no child fields. Inflate creates the view and passes it to
 * bind, which null-checks, casts and wraps it, and getRoot exposes the root.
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

public final class ItemFeedFilterMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedFilterMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedFilterMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedFilterMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not the parent, while the parent still gives layout
    // parameters. The addView below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_filter_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedFilterMiddleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Raised explicitly so a null argument fails here, with the name rootView, before the cast.
      throw new NullPointerException("rootView");
    }

    return new ItemFeedFilterMiddleBinding((LinearLayout) rootView);
  }
}
