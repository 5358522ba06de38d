/*
 * Wraps the inc_feed_tab_layout layout, whose root view is itself a uikit TabLayout. With no child
 * lookups, bind only checks for null and casts. The inflate overloads create the view and hand it
 * to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.libs.uikit.tab_layout.TabLayout;
import com.teltenia.mcs.R;

public final class IncFeedTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  /**
   * This field refers to the same object as rootView, exposed under a public name.
   */
  @NonNull
  public final TabLayout feedTabLayout;

  private IncFeedTabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout feedTabLayout) {
    this.rootView = rootView;
    this.feedTabLayout = feedTabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFeedTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFeedTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_feed_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFeedTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and feedTabLayout are one view. A root of any other type fails here with
    // ClassCastException.
    TabLayout feedTabLayout = (TabLayout) rootView;

    return new IncFeedTabLayoutBinding((TabLayout) rootView, feedTabLayout);
  }
}
