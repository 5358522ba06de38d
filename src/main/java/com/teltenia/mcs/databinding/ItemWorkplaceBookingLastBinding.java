/*
 * Wraps the item_workplace_booking_last layout and keeps only its LinearLayout root. The inflate
 * overloads build the tree and route it through bind, so getRoot() is the binding's single piece
 * of state.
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

public final class ItemWorkplaceBookingLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWorkplaceBookingLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceBookingLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceBookingLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workplace_booking_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceBookingLastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, bind succeeds for any non-null LinearLayout root. Any other root
    // type fails here with ClassCastException.
    return new ItemWorkplaceBookingLastBinding((LinearLayout) rootView);
  }
}
