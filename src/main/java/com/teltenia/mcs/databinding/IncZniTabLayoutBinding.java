/*
 * Wraps the inc_zni_tab_layout layout, whose root is a Material TabLayout exposed through
 * getRoot() and as zniTabLayout; the two are one object. inflate creates the root unattached and
 * optionally adds it to parent, and bind checks it for null and casts it.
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

public final class IncZniTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout zniTabLayout;

  private IncZniTabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout zniTabLayout) {
    this.rootView = rootView;
    this.zniTabLayout = zniTabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncZniTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncZniTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_zni_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncZniTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is to the Material TabLayout, so a root that is not one fails with
    // ClassCastException.
    TabLayout zniTabLayout = (TabLayout) rootView;

    return new IncZniTabLayoutBinding((TabLayout) rootView, zniTabLayout);
  }
}
