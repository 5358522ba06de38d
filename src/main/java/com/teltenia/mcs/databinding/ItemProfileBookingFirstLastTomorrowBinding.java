/*
 * Wraps the item_profile_booking_first_last_tomorrow layout; only its LinearLayout root is held,
 * as no children carry bound ids. Each inflate path calls bind, which checks for null and casts
 * the view.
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

public final class ItemProfileBookingFirstLastTomorrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileBookingFirstLastTomorrowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBookingFirstLastTomorrowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBookingFirstLastTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the inflated root itself, which bind needs. parent
    // still gives it layout params and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_booking_first_last_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBookingFirstLastTomorrowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemProfileBookingFirstLastTomorrowBinding((LinearLayout) rootView);
  }
}
