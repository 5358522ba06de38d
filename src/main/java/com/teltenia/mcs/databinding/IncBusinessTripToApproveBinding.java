/*
 * Holds typed references to the views of the inc_business_trip_to_approve layout, a swipeable trip
 * row whose root is a SwipeLayout. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id and throws at the first one that is
 * absent. If all are present, it calls the private constructor. Callers then reach the row's
 * buttons and texts through the final fields, and the whole row through getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.teltenia.mcs.R;

public final class IncBusinessTripToApproveBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to SwipeLayout, so this is the same object
   * as slTrip.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout btnApproveTrip;

  @NonNull
  public final LinearLayout btnRejectTrip;

  @NonNull
  public final LinearLayout btnTrip;

  @NonNull
  public final LinearLayout llTripsBottomWrapper;

  /**
   * Not looked up by id: bind assigns the root view itself here, so slTrip and getRoot() return
   * the same SwipeLayout.
   */
  @NonNull
  public final SwipeLayout slTrip;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvTripDates;

  @NonNull
  public final TextView tvTripNumber;

  @NonNull
  public final TextView tvTripOwner;

  @NonNull
  public final TextView tvTripStatus;

  /**
   * Private, so instances come only from bind, once every required view has been found non-null.
   */
  private IncBusinessTripToApproveBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout btnApproveTrip,
      @NonNull LinearLayout btnRejectTrip, @NonNull LinearLayout btnTrip,
      @NonNull LinearLayout llTripsBottomWrapper, @NonNull SwipeLayout slTrip,
      @NonNull LinearLayout textLayout, @NonNull TextView tvTripDates, @NonNull TextView tvTripNumber,
      @NonNull TextView tvTripOwner, @NonNull TextView tvTripStatus) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.btnApproveTrip = btnApproveTrip;
    this.btnRejectTrip = btnRejectTrip;
    this.btnTrip = btnTrip;
    this.llTripsBottomWrapper = llTripsBottomWrapper;
    this.slTrip = slTrip;
    this.textLayout = textLayout;
    this.tvTripDates = tvTripDates;
    this.tvTripNumber = tvTripNumber;
    this.tvTripOwner = tvTripOwner;
    this.tvTripStatus = tvTripStatus;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncBusinessTripToApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncBusinessTripToApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.inc_business_trip_to_approve, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncBusinessTripToApproveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A missing view breaks out of this labeled block, skipping the return, so control reaches the
    // throw with id still holding the failed lookup; e.g. if tvTripDates is absent, the message
    // names that id and the later lookups never run.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.btnApproveTrip;
      LinearLayout btnApproveTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveTrip == null) {
        break missingId;
      }

      id = R.id.btnRejectTrip;
      LinearLayout btnRejectTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTrip == null) {
        break missingId;
      }

      id = R.id.btnTrip;
      LinearLayout btnTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnTrip == null) {
        break missingId;
      }

      id = R.id.ll_trips_bottom_wrapper;
      LinearLayout llTripsBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTripsBottomWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeLayout; it runs only after
      // the five lookups above succeed.
      SwipeLayout slTrip = (SwipeLayout) rootView;

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvTripDates;
      TextView tvTripDates = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDates == null) {
        break missingId;
      }

      id = R.id.tvTripNumber;
      TextView tvTripNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNumber == null) {
        break missingId;
      }

      id = R.id.tvTripOwner;
      TextView tvTripOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvTripOwner == null) {
        break missingId;
      }

      id = R.id.tvTripStatus;
      TextView tvTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTripStatus == null) {
        break missingId;
      }

      return new IncBusinessTripToApproveBinding((SwipeLayout) rootView, arrowImageView,
          btnApproveTrip, btnRejectTrip, btnTrip, llTripsBottomWrapper, slTrip, textLayout,
          tvTripDates, tvTripNumber, tvTripOwner, tvTripStatus);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
