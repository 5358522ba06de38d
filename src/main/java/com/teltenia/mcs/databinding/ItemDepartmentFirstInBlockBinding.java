/*
 * Binds the item_department_first_in_block layout, exposing only its LinearLayout root. inflate
 * hands the inflated root to bind, which checks for null and casts it; a non-LinearLayout root
 * throws ClassCastException.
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

public final class ItemDepartmentFirstInBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDepartmentFirstInBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentFirstInBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentFirstInBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department_first_in_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentFirstInBlockBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below accepts null and no lookup touches rootView
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDepartmentFirstInBlockBinding((LinearLayout) rootView);
  }
}
