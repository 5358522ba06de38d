/*
 * Wraps the middle parking-list item layout, whose LinearLayout root is the only view it exposes.
 * Both inflate overloads inflate the layout, optionally attach it, and call bind, which
 * null-checks and casts the root.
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

public final class ItemParkingMyMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemParkingMyMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingMyMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingMyMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result. parent only helps build layout params, and a
    // true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.item_parking_my_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingMyMiddleBinding bind(@NonNull View rootView) {
    // Fails early with the parameter name if rootView is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemParkingMyMiddleBinding((LinearLayout) rootView);
  }
}
