/*
 * Binds the employee requests layout, exposing its LinearLayout root, a RecyclerView and a
 * MenuButtonView. Both inflate overloads load the layout and pass the root to bind. Bind takes
 * mainLayout from the root itself, then finds the two children in order. It returns the binding
 * only when both exist, and otherwise throws naming the first absent id.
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
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentVacationEmployeeRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same view as the private root, so mainLayout and getRoot return one object.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @NonNull
  public final MenuButtonView vacationScheduleButton;

  private FragmentVacationEmployeeRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView requestsRecyclerView,
      @NonNull MenuButtonView vacationScheduleButton) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.requestsRecyclerView = requestsRecyclerView;
    this.vacationScheduleButton = vacationScheduleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationEmployeeRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationEmployeeRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacation_employee_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationEmployeeRequestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched for, because the child lookup only looks below the
      // root and would not return the root itself. This cast runs before any lookup, so a root
      // that is not a LinearLayout fails with ClassCastException ahead of any missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // If both children are absent, the exception names requests_recycler_view, because it is
      // checked first.
      id = R.id.requests_recycler_view;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.vacation_schedule_button;
      MenuButtonView vacationScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationScheduleButton == null) {
        break missingId;
      }

      return new FragmentVacationEmployeeRequestsBinding((LinearLayout) rootView, mainLayout,
          requestsRecyclerView, vacationScheduleButton);
    }
    // The message reads "Missing required view with ID: " followed by the package-qualified name,
    // such as one ending in id/vacation_schedule_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
