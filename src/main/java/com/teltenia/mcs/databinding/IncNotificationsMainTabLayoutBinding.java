/*
 * Binds the inc_notifications_main_tab_layout resource, whose root view is itself the TabLayout
 * exposed as categoriesTabLayout. Callers either use one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root to bind directly. In every case getRoot and
 * categoriesTabLayout return the same object.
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

public final class IncNotificationsMainTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout categoriesTabLayout;

  private IncNotificationsMainTabLayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout categoriesTabLayout) {
    this.rootView = rootView;
    this.categoriesTabLayout = categoriesTabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncNotificationsMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncNotificationsMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters, and attaching is left to
    // addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.inc_notifications_main_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncNotificationsMainTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TabLayout categoriesTabLayout = (TabLayout) rootView;

    return new IncNotificationsMainTabLayoutBinding((TabLayout) rootView, categoriesTabLayout);
  }
}
