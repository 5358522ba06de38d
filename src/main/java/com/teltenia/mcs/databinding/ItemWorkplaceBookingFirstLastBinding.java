/*
 * Wraps the item_workplace_booking_first_last layout as a root-only binding: bind casts the
 * inflated view to LinearLayout and keeps it, with no child lookups. Both inflate overloads end in
 * bind.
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

public final class ItemWorkplaceBookingFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWorkplaceBookingFirstLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceBookingFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceBookingFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workplace_booking_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceBookingFirstLastBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of reaching the
    // cast. A root that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWorkplaceBookingFirstLastBinding((LinearLayout) rootView);
  }
}
