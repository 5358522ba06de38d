/*
 * Binds the item_attach_employee layout, whose root is itself the only view: a single TextView.
 * The inflate overloads build it and call bind. bind rejects a null root and then exposes that
 * TextView both through getRoot and as employeesTextView.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemAttachEmployeeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView employeesTextView;

  private ItemAttachEmployeeBinding(@NonNull TextView rootView,
      @NonNull TextView employeesTextView) {
    this.rootView = rootView;
    this.employeesTextView = employeesTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_attach_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachEmployeeBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is the only case reported by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched for, so a root that is not a TextView throws
    // ClassCastException; employeesTextView and rootView end up as the same object.
    TextView employeesTextView = (TextView) rootView;

    return new ItemAttachEmployeeBinding((TextView) rootView, employeesTextView);
  }
}
