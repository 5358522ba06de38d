/*
 * Binds the hazard statement list layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. Only the RecyclerView is looked up by id. The refresh container is the root
 * itself, so bind has just one id that can be reported as missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentHazardStatementListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView hazardStatementsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHazardStatementListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView hazardStatementsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.hazardStatementsRecyclerView = hazardStatementsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHazardStatementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHazardStatementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the SwipeRefreshLayout rather than parent, and bind needs
    // that view. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_hazard_statement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHazardStatementListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hazardStatementsRecyclerView;
      // This returns null when no view below the root has this id, and that leads to the exception
      // after the block.
      RecyclerView hazardStatementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hazardStatementsRecyclerView == null) {
        break missingId;
      }

      // The refresh field is just the root cast to its type, so swipeRefreshLayout and rootView
      // are the same object. A root of another type throws ClassCastException rather than the
      // missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHazardStatementListBinding((SwipeRefreshLayout) rootView,
          hazardStatementsRecyclerView, swipeRefreshLayout);
    }
    // The recycler view's id is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
