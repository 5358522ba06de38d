/*
 * Holds the item_attached_employee_cell layout: a LinearLayout root and the employeeNameTextView
 * inside it. bind looks the text view up by id beneath the root and throws if it is absent, so a
 * binding is only built when both views are present.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAttachedEmployeeCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employeeNameTextView;

  private ItemAttachedEmployeeCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView employeeNameTextView) {
    this.rootView = rootView;
    this.employeeNameTextView = employeeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachedEmployeeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachedEmployeeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attached_employee_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachedEmployeeCellBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, which names the id held
    // at that moment.
    missingId: {
      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemAttachedEmployeeCellBinding((LinearLayout) rootView, employeeNameTextView);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in
    // id/employeeNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
