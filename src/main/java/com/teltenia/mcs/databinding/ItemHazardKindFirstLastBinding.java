/*
 * Wraps the item_hazard_kind_first_last layout, a LinearLayout root with no child fields, as a
 * ViewBinding. Each inflate overload builds the view and hands it to bind, which rejects null and
 * casts it.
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

public final class ItemHazardKindFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHazardKindFirstLastBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazardKindFirstLastBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazardKindFirstLastBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated with parent's layout params but is not attached until addView runs,
    // which needs parent to be non-null.
    final View root = inflater.inflate(R.layout.item_hazard_kind_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazardKindFirstLastBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout fails this cast with ClassCastException.
    return new ItemHazardKindFirstLastBinding((LinearLayout) rootView);
  }
}
