/*
 * Binds the fragment_workplace_booking layout, whose root is a SwipeRefreshLayout around a
 * RecyclerView. bind looks up only the RecyclerView by ID. The root itself fills both rootView and
 * swipeRefreshLayout, so those two fields refer to one object.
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

public final class FragmentWorkplaceBookingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvWorkplaceBooking;

  /**
   * Same object as rootView, set by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentWorkplaceBookingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvWorkplaceBooking,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvWorkplaceBooking = rvWorkplaceBooking;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkplaceBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkplaceBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_workplace_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkplaceBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvWorkplaceBooking;
      RecyclerView rvWorkplaceBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkplaceBooking == null) {
        break missingId;
      }

      // The root is cast, not searched for by ID. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, after the RecyclerView lookup has passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentWorkplaceBookingBinding((SwipeRefreshLayout) rootView, rvWorkplaceBooking,
          swipeRefreshLayout);
    }
    // Only one break exists, so whenever this line runs, id is R.id.rvWorkplaceBooking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
