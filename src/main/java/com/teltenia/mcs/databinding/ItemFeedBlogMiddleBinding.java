/*
 * Holds a LinearLayout root that has no child views exposed. Callers either inflate the layout,
 * optionally attaching it to a parent, or wrap an existing view with bind, and then read the root
 * through getRoot.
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

public final class ItemFeedBlogMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFeedBlogMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBlogMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBlogMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, not the parent, while a non-null
    // parent still supplies layout parameters. Attachment happens just below, so a caller that
    // passes attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_blog_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBlogMiddleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new ItemFeedBlogMiddleBinding((LinearLayout) rootView);
  }
}
