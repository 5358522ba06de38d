/*
 * Wraps the item_hazard_kind_first layout, a bare LinearLayout with no child fields, as a
 * ViewBinding. inflate builds the root and bind null-checks it and casts it.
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

public final class ItemHazardKindFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHazardKindFirstBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazardKindFirstBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazardKindFirstBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent lends layout params without attaching; addView does the attaching, so attachToParent
    // true needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_hazard_kind_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazardKindFirstBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemHazardKindFirstBinding((LinearLayout) rootView);
  }
}
