/*
 * Wraps the inc_hazard_statements_tab_layout layout, whose root is itself a Material Components
 * TabLayout, unlike the uikit TabLayout in IncFeedTabLayoutBinding. bind only null-checks and
 * casts, and the root is exposed again as feedTabLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.teltenia.mcs.R;

public final class IncHazardStatementsTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout feedTabLayout;

  private IncHazardStatementsTabLayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout feedTabLayout) {
    this.rootView = rootView;
    this.feedTabLayout = feedTabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHazardStatementsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncHazardStatementsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, so attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.inc_hazard_statements_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHazardStatementsTabLayoutBinding bind(@NonNull View rootView) {
    // This keeps null out of both fields, since a cast alone would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root of another TabLayout type fails here with
    // ClassCastException.
    TabLayout feedTabLayout = (TabLayout) rootView;

    return new IncHazardStatementsTabLayoutBinding((TabLayout) rootView, feedTabLayout);
  }
}
