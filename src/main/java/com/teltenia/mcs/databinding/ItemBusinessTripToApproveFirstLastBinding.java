/*
 * Wraps the item_business_trip_to_approve_first_last layout and exposes only its LinearLayout
 * root. The one-argument inflate delegates with no parent and no attachment. The three-argument
 * form inflates, optionally adds the view to parent, and hands it to bind, which rejects null and
 * casts.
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

public final class ItemBusinessTripToApproveFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBusinessTripToApproveFirstLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessTripToApproveFirstLastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessTripToApproveFirstLastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. The addView below attaches
    // it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_business_trip_to_approve_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessTripToApproveFirstLastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBusinessTripToApproveFirstLastBinding((LinearLayout) rootView);
  }
}
