/*
 * Holds typed references to the item_employee_single_choice layout, made up of a RelativeLayout
 * root, one RadioButton and two TextViews. Both inflate methods end in bind, which looks up the
 * three children in order. It returns an instance only when all three are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemEmployeeSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final RadioButton employeeRadioButton;

  @NonNull
  public final TextView employeeRoleTextView;

  /**
   * Reached only from bind, after every child lookup has succeeded.
   */
  private ItemEmployeeSingleChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView employeeNameTextView, @NonNull RadioButton employeeRadioButton,
      @NonNull TextView employeeRoleTextView) {
    this.rootView = rootView;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRadioButton = employeeRadioButton;
    this.employeeRoleTextView = employeeRoleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemEmployeeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater fit layout parameters to the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.item_employee_single_choice, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // For example, if the name TextView and the RadioButton are found but the role TextView is
    // not, id is R.id.employeeRoleTextView when the break happens, and that is the name reported.
    missingId: {
      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.employeeRadioButton;
      RadioButton employeeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeRadioButton == null) {
        break missingId;
      }

      id = R.id.employeeRoleTextView;
      TextView employeeRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemEmployeeSingleChoiceBinding((RelativeLayout) rootView, employeeNameTextView,
          employeeRadioButton, employeeRoleTextView);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
