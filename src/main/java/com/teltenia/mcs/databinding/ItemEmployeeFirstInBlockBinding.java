/*
 * Wraps the LinearLayout root of the item_employee_first_in_block layout, which exposes no child
 * views by id. Either inflate overload builds the view and passes it to bind, which checks it and
 * casts it; getRoot then returns that same view.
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

public final class ItemEmployeeFirstInBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmployeeFirstInBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeFirstInBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeFirstInBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. With true, inflate would return parent instead, and bind would cast
    // the wrong view.
    View root = inflater.inflate(R.layout.item_employee_first_in_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeFirstInBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmployeeFirstInBlockBinding((LinearLayout) rootView);
  }
}
