/*
 * Gives typed access to the fragment_selected_employees layout: a LinearLayout root holding an
 * employee count TextView and an employee RecyclerView. inflate creates the tree detached, adds it
 * to the parent only when asked, then calls bind. bind resolves both children by id and stores
 * them, together with the root, in final fields. If a child is missing, no binding is returned; a
 * NullPointerException names the first absent id instead.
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

public final class FragmentSelectedEmployeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employeesCountTextView;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  private FragmentSelectedEmployeesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView employeesCountTextView, @NonNull RecyclerView employeesRecyclerView) {
    this.rootView = rootView;
    this.employeesCountTextView = employeesCountTextView;
    this.employeesRecyclerView = employeesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selected_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedEmployeesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.employees_count_text_view;
      // Lookups run in a fixed order and stop at the first miss. If both views are absent, only
      // employees_count_text_view is reported.
      TextView employeesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesCountTextView == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the shared failure path below always reports the
      // view that was just searched for.
      id = R.id.employees_recycler_view;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after both children are found. A root that is not a LinearLayout
      // then fails with ClassCastException, not the missing-view exception.
      return new FragmentSelectedEmployeesBinding((LinearLayout) rootView, employeesCountTextView,
          employeesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
