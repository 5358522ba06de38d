/*
 * Gives typed access to the item_attach_employee_label layout, a single TextView with no children.
 * Inflation funnels into bind, and the root and employeesLabelTextView fields end up holding the
 * same view.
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

public final class ItemAttachEmployeeLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView employeesLabelTextView;

  private ItemAttachEmployeeLabelBinding(@NonNull TextView rootView,
      @NonNull TextView employeesLabelTextView) {
    this.rootView = rootView;
    this.employeesLabelTextView = employeesLabelTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachEmployeeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachEmployeeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new view. addView then attaches it,
    // which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attach_employee_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachEmployeeLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemAttachEmployeeLabelBinding((TextView) rootView, textView);
  }
}
