/*
 * Gives typed access to one item_employee_closing_last tree, rooted at a RelativeLayout, with a
 * close button and name and role text views. Instances come from inflate, which builds the tree
 * and then binds it, or from bind on an existing tree. bind resolves all three children before
 * construction and otherwise throws, naming the first gap.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemEmployeeClosingLastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton employeeCloseButton;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  private ItemEmployeeClosingLastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton employeeCloseButton, @NonNull TextView employeeNameTextView,
      @NonNull TextView employeeRoleTextView) {
    this.rootView = rootView;
    this.employeeCloseButton = employeeCloseButton;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
  }

  /**
   * The RelativeLayout return type narrows the ViewBinding contract, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeClosingLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeClosingLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params, but false stops the inflater from
    // attaching it. addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_employee_closing_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeClosingLastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups match only views below rootView. With both texts present but no close button, id
      // stays at R.id.employeeCloseButton.
      id = R.id.employeeCloseButton;
      ImageButton employeeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeCloseButton == null) {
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

      // Needs rootView to be a RelativeLayout, or a ClassCastException is thrown.
      return new ItemEmployeeClosingLastBinding((RelativeLayout) rootView, employeeCloseButton,
          employeeNameTextView, employeeRoleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
