/*
 * Binds a swipe-to-refresh list layout, holding its RecyclerView and its SwipeRefreshLayout root.
 * Both inflate overloads inflate without attaching and end in bind. bind looks up the RecyclerView
 * by id and throws a NullPointerException naming that id if it is absent. The root must itself be
 * a SwipeRefreshLayout, since bind casts it and exposes it twice: through getRoot and as the
 * swipeRefreshLayout field.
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

public final class FragmentBusinessTripsMyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvBusinessTrips;

  /**
   * Holds the same object as rootView; bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBusinessTripsMyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvBusinessTrips, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvBusinessTrips = rvBusinessTrips;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessTripsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessTripsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_trips_my, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessTripsMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvBusinessTrips;
      RecyclerView rvBusinessTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessTrips == null) {
        break missingId;
      }

      // No null check is needed here. A root of another class fails with ClassCastException only
      // after the list lookup has already succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentBusinessTripsMyBinding((SwipeRefreshLayout) rootView, rvBusinessTrips,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
