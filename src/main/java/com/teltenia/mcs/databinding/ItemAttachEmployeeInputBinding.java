/*
 * Wraps the item_attach_employee_input layout, whose root is a lone EditText, in a typed holder.
 * Both inflate overloads end in bind, and getRoot and employeesSearchEditText return that one
 * view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemAttachEmployeeInputBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText employeesSearchEditText;

  private ItemAttachEmployeeInputBinding(@NonNull EditText rootView,
      @NonNull EditText employeesSearchEditText) {
    this.rootView = rootView;
    this.employeesSearchEditText = employeesSearchEditText;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachEmployeeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachEmployeeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done below, so the inflated view is
    // returned rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_attach_employee_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachEmployeeInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    EditText editText = (EditText) rootView;

    return new ItemAttachEmployeeInputBinding((EditText) rootView, editText);
  }
}
