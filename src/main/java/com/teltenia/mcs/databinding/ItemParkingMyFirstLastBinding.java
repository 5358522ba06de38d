/*
 * Wraps the first-last parking item layout, a LinearLayout with no bound children. Each inflate
 * overload inflates the layout, optionally attaches it, and calls bind, which only null-checks and
 * casts the root.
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

public final class ItemParkingMyFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemParkingMyFirstLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingMyFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingMyFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params, but false keeps the returned view the inflated
    // root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parking_my_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingMyFirstLastBinding bind(@NonNull View rootView) {
    // Stops with a message naming rootView when null is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or a ClassCastException is thrown.
    return new ItemParkingMyFirstLastBinding((LinearLayout) rootView);
  }
}
