/*
 * Gives typed access to the employees results layout: a LinearLayout root holding a RadioGroup,
 * four RadioButtons for full name, department, phone and position, and a RecyclerView. inflate
 * builds fragment_employees_results and passes its root to bind, which fetches every child by id
 * and throws if any is absent, so a constructed binding always has all six children set. Callers
 * read the public final fields and show getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentEmployeesResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton departmentButton;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final RadioGroup filterRadioGroup;

  @NonNull
  public final RadioButton fullNameButton;

  @NonNull
  public final RadioButton phoneButton;

  @NonNull
  public final RadioButton positionButton;

  private FragmentEmployeesResultsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton departmentButton, @NonNull RecyclerView employeesRecyclerView,
      @NonNull RadioGroup filterRadioGroup, @NonNull RadioButton fullNameButton,
      @NonNull RadioButton phoneButton, @NonNull RadioButton positionButton) {
    this.rootView = rootView;
    this.departmentButton = departmentButton;
    this.employeesRecyclerView = employeesRecyclerView;
    this.filterRadioGroup = filterRadioGroup;
    this.fullNameButton = fullNameButton;
    this.phoneButton = phoneButton;
    this.positionButton = positionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent while still returning the root itself; with true it would return the parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_employees_results, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first miss breaks out of the block, skipping the
    // constructor. Trace: if phoneButton and positionButton are both absent, four lookups succeed,
    // the fifth leaves id at R.id.phoneButton and breaks, so only phoneButton is reported and
    // positionButton is never searched for.
    missingId: {
      id = R.id.departmentButton;
      RadioButton departmentButton = ViewBindings.findChildViewById(rootView, id);
      if (departmentButton == null) {
        break missingId;
      }

      id = R.id.employeesRecyclerView;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterRadioGroup;
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
        break missingId;
      }

      id = R.id.fullNameButton;
      RadioButton fullNameButton = ViewBindings.findChildViewById(rootView, id);
      if (fullNameButton == null) {
        break missingId;
      }

      id = R.id.phoneButton;
      RadioButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.positionButton;
      RadioButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      // The root cast needs the layout's top-level view to be a LinearLayout; any other type
      // throws ClassCastException here instead of the missing-view message.
      return new FragmentEmployeesResultsBinding((LinearLayout) rootView, departmentButton,
          employeesRecyclerView, filterRadioGroup, fullNameButton, phoneButton, positionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
