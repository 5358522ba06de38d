/*
 * Binds the item_employee_single_choice_first_last layout, a LinearLayout root with one required
 * TextView. Both inflate paths finish in bind. bind returns an instance when that TextView is
 * found and otherwise throws a NullPointerException naming its id.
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

public final class ItemEmployeeSingleChoiceFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerEmployeeFirstLastTextView;

  /**
   * Called only from bind, after the header TextView lookup has returned a non-null view.
   */
  private ItemEmployeeSingleChoiceFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerEmployeeFirstLastTextView) {
    this.rootView = rootView;
    this.headerEmployeeFirstLastTextView = headerEmployeeFirstLastTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemEmployeeSingleChoiceFirstLastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the layout parameters match the parent, and
    // adding the view is handled by the check below.
    View root = inflater.inflate(R.layout.item_employee_single_choice_first_last, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeSingleChoiceFirstLastBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // Only one lookup is made, so a failure always reports R.id.headerEmployeeFirstLastTextView.
    missingId: {
      id = R.id.headerEmployeeFirstLastTextView;
      TextView headerEmployeeFirstLastTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmployeeFirstLastTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEmployeeSingleChoiceFirstLastBinding((LinearLayout) rootView,
          headerEmployeeFirstLastTextView);
    }
    // The resource name is resolved from the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
