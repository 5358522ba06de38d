/*
 * Binds the inc_staff_availability_tab_layout layout, whose root is itself the com.teltenia.libs
 * TabLayout. The binding therefore exposes one object twice, as getRoot() and as
 * staffAvailabilityTabLayout. Both inflate overloads end in bind, which only checks for null and
 * casts.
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

public final class IncStaffAvailabilityTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout staffAvailabilityTabLayout;

  private IncStaffAvailabilityTabLayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout staffAvailabilityTabLayout) {
    this.rootView = rootView;
    this.staffAvailabilityTabLayout = staffAvailabilityTabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncStaffAvailabilityTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncStaffAvailabilityTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and nothing is attached here, so bind always receives
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.inc_staff_availability_tab_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncStaffAvailabilityTabLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TabLayout staffAvailabilityTabLayout = (TabLayout) rootView;

    return new IncStaffAvailabilityTabLayoutBinding((TabLayout) rootView,
        staffAvailabilityTabLayout);
  }
}
