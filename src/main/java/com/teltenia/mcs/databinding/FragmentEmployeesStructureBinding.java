/*
 * Wraps the employees structure layout, which is a single RecyclerView at its top level, so
 * getRoot and listRecyclerView return one and the same view. Both inflate overloads funnel into
 * bind, which also serves views inflated elsewhere.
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

public final class FragmentEmployeesStructureBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listRecyclerView;

  private FragmentEmployeesStructureBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_employees_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesStructureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the list is the root; a root of any other type makes this
    // cast throw ClassCastException.
    RecyclerView listRecyclerView = (RecyclerView) rootView;

    return new FragmentEmployeesStructureBinding((RecyclerView) rootView, listRecyclerView);
  }
}
