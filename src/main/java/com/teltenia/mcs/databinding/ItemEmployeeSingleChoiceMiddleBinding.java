/*
 * Binds the item_employee_single_choice_middle layout, wrapping its LinearLayout root with no
 * child references. Both inflate methods end in bind, which only checks that the root is non-null
 * and casts it.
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

public final class ItemEmployeeSingleChoiceMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds just the root, because the layout exposes no child views.
   */
  private ItemEmployeeSingleChoiceMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no container layout parameters.
   */
  @NonNull
  public static ItemEmployeeSingleChoiceMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters, and adding the view is left
    // to the step below.
    View root = inflater.inflate(R.layout.item_employee_single_choice_middle, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceMiddleBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, since the annotation alone does not stop a Java caller from
    // passing it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemEmployeeSingleChoiceMiddleBinding((LinearLayout) rootView);
  }
}
