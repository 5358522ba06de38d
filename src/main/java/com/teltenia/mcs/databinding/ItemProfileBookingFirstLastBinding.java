/*
 * Wraps the item_profile_booking_first_last layout, exposing only its LinearLayout root and no
 * child views. Inflation always goes through bind, which throws on a null view and casts it to
 * LinearLayout.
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

public final class ItemProfileBookingFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileBookingFirstLastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBookingFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBookingFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent; a null parent is
    // fine here but not when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_profile_booking_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBookingFirstLastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root view is some other type.
    return new ItemProfileBookingFirstLastBinding((LinearLayout) rootView);
  }
}
