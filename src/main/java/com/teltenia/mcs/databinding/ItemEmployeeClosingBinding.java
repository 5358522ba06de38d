/*
 * Holds typed references into one item_employee_closing tree, rooted at a LinearLayout: a close
 * button plus name and role text views. inflate creates the tree and forwards it to bind. bind
 * checks the three children in order and builds the instance only when none is missing, so the
 * fields are never null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemEmployeeClosingBinding implements ViewBinding {
  /**
   * The root is private and is returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton employeeCloseButton;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private ItemEmployeeClosingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton employeeCloseButton, @NonNull TextView employeeNameTextView,
      @NonNull TextView employeeRoleTextView) {
    this.rootView = rootView;
    this.employeeCloseButton = employeeCloseButton;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeClosingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeClosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching is done by hand
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.item_employee_closing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeClosingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // For a root lacking the close button, the block ends at once with id at
      // R.id.employeeCloseButton.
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

      // The cast throws unless rootView is a LinearLayout.
      return new ItemEmployeeClosingBinding((LinearLayout) rootView, employeeCloseButton,
          employeeNameTextView, employeeRoleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
