/*
 * Binds the inc_business_trips_tab_layout layout, whose root is one TabLayout, so tlTabs and
 * getRoot() return the same view; both inflate overloads end in bind, which only checks and casts
 * the root.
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

public final class IncBusinessTripsTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tlTabs;

  private IncBusinessTripsTabLayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tlTabs) {
    this.rootView = rootView;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncBusinessTripsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncBusinessTripsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below, and with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.inc_business_trips_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncBusinessTripsTabLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so a null root is rejected here instead of producing a binding
    // that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself is the tab view, and any other root type throws
    // ClassCastException.
    TabLayout tlTabs = (TabLayout) rootView;

    return new IncBusinessTripsTabLayoutBinding((TabLayout) rootView, tlTabs);
  }
}
