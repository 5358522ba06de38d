/*
 * Connects the report-card filter layout to an apply button and two title/cell pairs of text
 * views, one pair for employees and one for statuses. inflate loads the layout, attaches it to a
 * parent only on request, and then hands off to bind. bind checks all five views in turn and
 * throws if any is missing. Otherwise it returns a binding whose getRoot yields the
 * ConstraintLayout root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltenia.mcs.R;

public final class FragmentReportCardFilterBinding implements ViewBinding {
  /**
   * The root is kept private; callers reach it through getRoot, typed as ConstraintLayout because
   * bind casts to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final TextView employeesFilterCell;

  @NonNull
  public final TextView employeesFilterTitle;

  @NonNull
  public final TextView statusesFilterCell;

  @NonNull
  public final TextView statusesFilterTitle;

  private FragmentReportCardFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull TextView employeesFilterCell,
      @NonNull TextView employeesFilterTitle, @NonNull TextView statusesFilterCell,
      @NonNull TextView statusesFilterTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.employeesFilterCell = employeesFilterCell;
    this.employeesFilterTitle = employeesFilterTitle;
    this.statusesFilterCell = statusesFilterCell;
    this.statusesFilterTitle = statusesFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout params match it, but always passes false; attachment, if
    // any, happens in the following step.
    View root = inflater.inflate(R.layout.fragment_report_card_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCardFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one, so a failure reports
    // the first absent view; e.g. if only statuses_filter_title is missing, the other four succeed
    // and the message names it.
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.employees_filter_cell;
      TextView employeesFilterCell = ViewBindings.findChildViewById(rootView, id);
      if (employeesFilterCell == null) {
        break missingId;
      }

      id = R.id.employees_filter_title;
      TextView employeesFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (employeesFilterTitle == null) {
        break missingId;
      }

      id = R.id.statuses_filter_cell;
      TextView statusesFilterCell = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilterCell == null) {
        break missingId;
      }

      id = R.id.statuses_filter_title;
      TextView statusesFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilterTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentReportCardFilterBinding((ConstraintLayout) rootView, applyButton,
          employeesFilterCell, employeesFilterTitle, statusesFilterCell, statusesFilterTitle);
    }
    // getResourceName gives the package:type/name of the missing id, which is added after the
    // fixed prefix in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
