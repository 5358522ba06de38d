/*
 * Wraps the item_hazard_kind_last layout, a single LinearLayout with no child fields, as a
 * ViewBinding. inflate creates the root and bind checks it is non-null before casting and storing
 * it.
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

public final class ItemHazardKindLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHazardKindLastBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazardKindLastBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazardKindLastBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params here, and attaching happens only through addView below, so
    // attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_hazard_kind_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazardKindLastBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException at this cast.
    return new ItemHazardKindLastBinding((LinearLayout) rootView);
  }
}
