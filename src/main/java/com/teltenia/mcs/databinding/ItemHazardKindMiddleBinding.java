/*
 * Wraps the item_hazard_kind_middle layout, a LinearLayout root without child fields, as a
 * ViewBinding. inflate builds the view and bind rejects a null root, then casts and stores it.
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

public final class ItemHazardKindMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHazardKindMiddleBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazardKindMiddleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazardKindMiddleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params on the root; addView attaches it
    // afterwards, so parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_hazard_kind_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazardKindMiddleBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a LinearLayout, this cast throws ClassCastException.
    return new ItemHazardKindMiddleBinding((LinearLayout) rootView);
  }
}
