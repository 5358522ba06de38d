/*
 * Wraps one item_employee tree rooted at a RelativeLayout, exposing its checkbox and its name and
 * role text views as non-null fields. inflate creates the tree and passes it to bind, which checks
 * all three children before building the instance and throws, naming the first one absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox employeeCheckbox;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  /**
   * Called only from bind, once all three views are found.
   */
  private ItemEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox employeeCheckbox, @NonNull TextView employeeNameTextView,
      @NonNull TextView employeeRoleTextView) {
    this.rootView = rootView;
    this.employeeCheckbox = employeeCheckbox;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's root view. Attaching, if
    // asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // With the checkbox found but no name view, the block ends with id equal to
      // R.id.employeeNameTextView, and the role view is never looked up.
      id = R.id.employeeCheckbox;
      CheckBox employeeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (employeeCheckbox == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.employeeRoleTextView;
      TextView employeeRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a RelativeLayout.
      return new ItemEmployeeBinding((RelativeLayout) rootView, employeeCheckbox,
          employeeNameTextView, employeeRoleTextView);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
