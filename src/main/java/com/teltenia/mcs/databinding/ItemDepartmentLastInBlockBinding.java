/*
 * Binds the item_department_last_in_block layout and exposes just its LinearLayout root. bind
 * receives the root from inflate or from a caller, refuses null, and casts it, throwing
 * ClassCastException for any other root type.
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

public final class ItemDepartmentLastInBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDepartmentLastInBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentLastInBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentLastInBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department_last_in_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentLastInBlockBinding bind(@NonNull View rootView) {
    // This test is explicit because the cast alone would turn a null root into a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDepartmentLastInBlockBinding((LinearLayout) rootView);
  }
}
