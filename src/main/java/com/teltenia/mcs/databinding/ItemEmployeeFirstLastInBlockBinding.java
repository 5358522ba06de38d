/*
 * Holds the LinearLayout root inflated from item_employee_first_last_in_block and offers no child
 * views. inflate always goes through bind, and bind's casted root is what getRoot returns.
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

public final class ItemEmployeeFirstLastInBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmployeeFirstLastInBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeFirstLastInBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeFirstLastInBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_employee_first_last_in_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeFirstLastInBlockBinding bind(@NonNull View rootView) {
    // The test runs even though the parameter is @NonNull, because that annotation is not enforced
    // at runtime. The cast below throws ClassCastException if the view is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmployeeFirstLastInBlockBinding((LinearLayout) rootView);
  }
}
