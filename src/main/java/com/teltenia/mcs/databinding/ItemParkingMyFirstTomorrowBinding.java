/*
 * Wraps the first-tomorrow parking item layout, keeping only its LinearLayout root. The inflate
 * overloads inflate and optionally attach the layout, then bind null-checks and casts the root. No
 * child views are looked up.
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

public final class ItemParkingMyFirstTomorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemParkingMyFirstTomorrowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingMyFirstTomorrowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingMyFirstTomorrowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False means the inflated root is returned, not parent. parent serves only for layout params,
    // and attaching requires it to be non-null.
    View root = inflater.inflate(R.layout.item_parking_my_first_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingMyFirstTomorrowBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root is a LinearLayout.
    return new ItemParkingMyFirstTomorrowBinding((LinearLayout) rootView);
  }
}
