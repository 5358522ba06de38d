/*
 * Wraps the item_profile_booking_first layout, whose LinearLayout root has no child views bound,
 * so the binding gives access only to that root. Both inflate overloads end in bind, which rejects
 * a null view and casts it.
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

public final class ItemProfileBookingFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileBookingFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBookingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBookingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not parent, comes back. parent only provides
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_booking_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBookingFirstBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemProfileBookingFirstBinding((LinearLayout) rootView);
  }
}
