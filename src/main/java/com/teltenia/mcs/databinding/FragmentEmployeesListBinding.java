/*
 * Holds the views of the employees list layout, whose top-level view is itself a RecyclerView, so
 * the root and employeesRecyclerView are the same object. The inflate overloads build the layout
 * and pass its root to bind, and bind also accepts a view inflated elsewhere; getRoot hands that
 * view back to the caller.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class FragmentEmployeesListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  private FragmentEmployeesListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView employeesRecyclerView) {
    this.rootView = rootView;
    this.employeesRecyclerView = employeesRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, so
    // passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_employees_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView employeesRecyclerView = (RecyclerView) rootView;

    return new FragmentEmployeesListBinding((RecyclerView) rootView, employeesRecyclerView);
  }
}
