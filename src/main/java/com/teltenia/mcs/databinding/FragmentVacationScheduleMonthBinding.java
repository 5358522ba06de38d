/*
 * Binds the fragment_vacation_schedule_month layout, a LinearLayout root holding two
 * RecyclerViews. inflate builds the tree without letting the inflater attach it, then hands the
 * root to bind. bind finds both lists by id and throws a NullPointerException naming the first
 * missing one, so only a fully bound instance can be created.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationScheduleMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * employeesRecyclerView and pickedEmployeesRecyclerView are distinct views, and the binding sets
   * no adapter or layout manager on either, so the caller supplies them.
   */
  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final RecyclerView pickedEmployeesRecyclerView;

  private FragmentVacationScheduleMonthBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView employeesRecyclerView,
      @NonNull RecyclerView pickedEmployeesRecyclerView) {
    this.rootView = rootView;
    this.employeesRecyclerView = employeesRecyclerView;
    this.pickedEmployeesRecyclerView = pickedEmployeesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationScheduleMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationScheduleMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the layout's attributes while
    // still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vacation_schedule_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationScheduleMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.employeesRecyclerView;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickedEmployeesRecyclerView;
      RecyclerView pickedEmployeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickedEmployeesRecyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new FragmentVacationScheduleMonthBinding((LinearLayout) rootView,
          employeesRecyclerView, pickedEmployeesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
