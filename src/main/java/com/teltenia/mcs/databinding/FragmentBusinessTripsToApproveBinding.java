/*
 * Binds a refreshable trip list layout that has an error area, exposing the RecyclerView, the
 * SwipeRefreshLayout root, an error container and its text view. Both inflate overloads inflate
 * without attaching, optionally add the view to the parent, and hand the result to bind. bind
 * looks up the three child views by id in a fixed order and throws a NullPointerException naming
 * the first one not found. The root is cast to SwipeRefreshLayout, so the layout's top element
 * must be of that class.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentBusinessTripsToApproveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvBusinessTrips;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The error container and its text view are both required ids. The binding only holds them and
   * sets no visibility or text on them.
   */
  @NonNull
  public final LinearLayout tripsErrorContainer;

  @NonNull
  public final TextView tripsErrorTextView;

  private FragmentBusinessTripsToApproveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvBusinessTrips, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout tripsErrorContainer, @NonNull TextView tripsErrorTextView) {
    this.rootView = rootView;
    this.rvBusinessTrips = rvBusinessTrips;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tripsErrorContainer = tripsErrorContainer;
    this.tripsErrorTextView = tripsErrorTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessTripsToApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessTripsToApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_trips_to_approve, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessTripsToApproveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvBusinessTrips;
      RecyclerView rvBusinessTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessTrips == null) {
        break missingId;
      }

      // Sits between two lookups but has no null path. A root of another class throws
      // ClassCastException here, before tripsErrorContainer is looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // If both error views are missing, the message names tripsErrorContainer, because its check
      // runs first.
      id = R.id.tripsErrorContainer;
      LinearLayout tripsErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripsErrorContainer == null) {
        break missingId;
      }

      id = R.id.tripsErrorTextView;
      TextView tripsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripsErrorTextView == null) {
        break missingId;
      }

      return new FragmentBusinessTripsToApproveBinding((SwipeRefreshLayout) rootView,
          rvBusinessTrips, swipeRefreshLayout, tripsErrorContainer, tripsErrorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
