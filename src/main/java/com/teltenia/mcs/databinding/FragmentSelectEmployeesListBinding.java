/*
 * Connects a layout that holds an employee list and a header text to typed references. inflate
 * loads the layout and may attach it to a parent, then hands the root to bind. bind requires both
 * views and throws if either is absent. getRoot returns the LinearLayout root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * A view binding class for the fragment_select_employees_list.xml layout file
 */
public final class FragmentSelectEmployeesListBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final TextView headerEmployeeTextView;

  private FragmentSelectEmployeesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView employeesRecyclerView, @NonNull TextView headerEmployeeTextView) {
    this.rootView = rootView;
    this.employeesRecyclerView = employeesRecyclerView;
    this.headerEmployeeTextView = headerEmployeeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEmployeesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEmployeesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets the inflater attach; attachment happens
    // afterwards, and only when requested.
    View root = inflater.inflate(R.layout.fragment_select_employees_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEmployeesListBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked first; if it is missing, id already names it when the block exits, so
    // the header is never looked up.
    missingId: {
      id = R.id.employeesRecyclerView;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerEmployeeTextView;
      TextView headerEmployeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmployeeTextView == null) {
        break missingId;
      }

      // Both lookups succeeded here; the LinearLayout cast fails with ClassCastException if the
      // root has another type.
      return new FragmentSelectEmployeesListBinding((LinearLayout) rootView, employeesRecyclerView,
          headerEmployeeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
