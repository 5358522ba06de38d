/*
 * Binds the item_department_center_in_block layout, whose only bound view is its LinearLayout
 * root, so there are no child fields to look up. inflate creates the tree and passes the root to
 * bind. bind rejects null and casts the root, so a root of another type throws ClassCastException.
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

public final class ItemDepartmentCenterInBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDepartmentCenterInBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentCenterInBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentCenterInBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department_center_in_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentCenterInBlockBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else would reject a null before the cast, and the cast lets
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDepartmentCenterInBlockBinding((LinearLayout) rootView);
  }
}
