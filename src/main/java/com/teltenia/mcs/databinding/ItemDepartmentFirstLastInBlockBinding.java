/*
 * Binds the item_department_first_last_in_block layout, whose LinearLayout root is the only view
 * it exposes. inflate passes its result to bind, which rejects a null root and casts it, so a root
 * of any other class throws ClassCastException.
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

public final class ItemDepartmentFirstLastInBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDepartmentFirstLastInBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentFirstLastInBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentFirstLastInBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department_first_last_in_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentFirstLastInBlockBinding bind(@NonNull View rootView) {
    // There are no child lookups, so without this test a null root would pass the cast unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDepartmentFirstLastInBlockBinding((LinearLayout) rootView);
  }
}
