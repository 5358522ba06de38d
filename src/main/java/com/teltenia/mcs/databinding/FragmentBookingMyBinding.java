/*
 * Binds the fragment_booking_my layout, whose root is a SwipeRefreshLayout, to an error container,
 * an error text view and a RecyclerView. It also exposes the root a second time as the
 * swipeRefreshLayout field. inflate creates the layout, optionally attaches it, and calls bind,
 * which looks up the three children in order and throws a NullPointerException naming the first
 * one missing.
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

public final class FragmentBookingMyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout bookingMyErrorContainer;

  @NonNull
  public final TextView bookingMyErrorTextView;

  @NonNull
  public final RecyclerView rvBookingMy;

  /**
   * Refers to the same object as rootView, so getRoot() and swipeRefreshLayout are always the same
   * view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBookingMyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout bookingMyErrorContainer, @NonNull TextView bookingMyErrorTextView,
      @NonNull RecyclerView rvBookingMy, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bookingMyErrorContainer = bookingMyErrorContainer;
    this.bookingMyErrorTextView = bookingMyErrorTextView;
    this.rvBookingMy = rvBookingMy;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the SwipeRefreshLayout itself rather than the
    // parent; passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_booking_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingMyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bookingMyErrorContainer;
      LinearLayout bookingMyErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingMyErrorContainer == null) {
        break missingId;
      }

      id = R.id.bookingMyErrorTextView;
      TextView bookingMyErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingMyErrorTextView == null) {
        break missingId;
      }

      id = R.id.rvBookingMy;
      RecyclerView rvBookingMy = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingMy == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, since findChildViewById searches only
      // descendants and would never return the root; a root of another type throws a
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentBookingMyBinding((SwipeRefreshLayout) rootView, bookingMyErrorContainer,
          bookingMyErrorTextView, rvBookingMy, swipeRefreshLayout);
    }
    // Only the three children can be missing, so id names one of them, e.g. id/rvBookingMy when
    // the list is absent and both error views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
