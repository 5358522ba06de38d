/*
 * Holds the LinearLayout root of the item_business_trip_to_approve_middle layout and nothing else.
 * Callers either inflate it, optionally attaching it to a parent, or pass an existing view to
 * bind. Each path returns a binding whose getRoot is that same view.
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

public final class ItemBusinessTripToApproveMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBusinessTripToApproveMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessTripToApproveMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessTripToApproveMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false makes inflate return the
    // inflated view itself rather than the parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.item_business_trip_to_approve_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessTripToApproveMiddleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBusinessTripToApproveMiddleBinding((LinearLayout) rootView);
  }
}
