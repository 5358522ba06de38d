/*
 * Wraps the first-last-tomorrow parking item layout, whose LinearLayout root is the binding's only
 * view. There are no child IDs to check, so bind succeeds for any non-null LinearLayout and the
 * inflate overloads simply feed it.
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

public final class ItemParkingMyFirstLastTomorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemParkingMyFirstLastTomorrowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingMyFirstLastTomorrowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingMyFirstLastTomorrowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the inflated root rather than parent. parent only informs its layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_parking_my_first_last_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingMyFirstLastTomorrowBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException unless the root is a LinearLayout.
    return new ItemParkingMyFirstLastTomorrowBinding((LinearLayout) rootView);
  }
}
