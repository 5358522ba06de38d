/*
 * Connects the hazard-location selection layout to a nested search binding, a results list and the
 * swipe-refresh container. inflate loads the layout and passes the root to bind. bind binds the
 * included search layout through that layout's own binding class. It also looks up the list and
 * reuses the root as the refresh container. The same root is stored twice, once as the private
 * root and once as the public swipeRefreshLayout field.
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

public final class FragmentSelectHazardLocationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a nested binding rather than a view, so callers reach the search layout's children
   * through it.
   */
  @NonNull
  public final ViewForTextSearchBinding search;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSelectHazardLocationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewForTextSearchBinding search, @NonNull RecyclerView searchRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.search = search;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectHazardLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectHazardLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params, attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_hazard_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectHazardLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search;
      // Looked up as a plain View because it serves as the root that ViewForTextSearchBinding.bind
      // takes.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs before the list lookup; any exception from the nested bind propagates directly and
      // does not go through the missingId path.
      ViewForTextSearchBinding binding_search = ViewForTextSearchBinding.bind(search);

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // The root itself is the swipe-refresh container
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root view fills both the private root field and the public swipeRefreshLayout field,
      // so the two always refer to the same object.
      return new FragmentSelectHazardLocationBinding((SwipeRefreshLayout) rootView, binding_search,
          searchRecyclerView, swipeRefreshLayout);
    }
    // Reports the id last set before the break, which is either the search include or the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
