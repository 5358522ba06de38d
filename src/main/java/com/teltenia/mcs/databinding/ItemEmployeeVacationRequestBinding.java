/*
 * Wraps the item_employee_vacation_request layout, a LinearLayout root holding three TextViews.
 * Both inflate methods pass the inflated tree to bind. bind looks up the three views in a fixed
 * order and builds the object only when all are found, otherwise throwing a NullPointerException
 * naming the first missing id.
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

public final class ItemEmployeeVacationRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView vacationDateTextView;

  /**
   * Only bind calls this, after all three lookups have returned views.
   */
  private ItemEmployeeVacationRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daysTextView, @NonNull TextView employeeNameTextView,
      @NonNull TextView vacationDateTextView) {
    this.rootView = rootView;
    this.daysTextView = daysTextView;
    this.employeeNameTextView = employeeNameTextView;
    this.vacationDateTextView = vacationDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent-derived layout parameters.
   */
  @NonNull
  public static ItemEmployeeVacationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeVacationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the layout parameters fit it, while
    // attaching is done separately.
    View root = inflater.inflate(R.layout.item_employee_vacation_request, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeVacationRequestBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // The ids looked up here are days_text_view and vacation_date_text_view, while the fields are
    // named daysTextView and vacationDateTextView. For example, if days_text_view is found but
    // employeeNameTextView is not, the break leaves id equal to R.id.employeeNameTextView.
    missingId: {
      id = R.id.days_text_view;
      TextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.vacation_date_text_view;
      TextView vacationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationDateTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemEmployeeVacationRequestBinding((LinearLayout) rootView, daysTextView,
          employeeNameTextView, vacationDateTextView);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
