/*
 * Binds the inc_business_trip layout, whose root is a SwipeLayout, into typed fields. Its eight
 * child views are an arrow image, the btnTrip and btnCancelTrip layouts, a bottom wrapper, a text
 * container and three text views. inflate builds the tree. bind looks up the eight children by ID
 * in order and also stores the root as slTrip. Binding succeeds only when all eight are found, and
 * the first missing one stops it with a NullPointerException naming its resource.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.teltenia.mcs.R;

public final class IncBusinessTripBinding implements ViewBinding {
  /**
   * getRoot returns this with its SwipeLayout type, so callers need no cast to use SwipeLayout
   * methods.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout btnCancelTrip;

  @NonNull
  public final RelativeLayout btnTrip;

  @NonNull
  public final LinearLayout llTripsBottomWrapper;

  /**
   * Same object as rootView; bind assigns it from the cast of the root.
   */
  @NonNull
  public final SwipeLayout slTrip;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvTripDates;

  @NonNull
  public final TextView tvTripLocation;

  @NonNull
  public final TextView tvTripStatus;

  private IncBusinessTripBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout btnCancelTrip,
      @NonNull RelativeLayout btnTrip, @NonNull LinearLayout llTripsBottomWrapper,
      @NonNull SwipeLayout slTrip, @NonNull LinearLayout textLayout, @NonNull TextView tvTripDates,
      @NonNull TextView tvTripLocation, @NonNull TextView tvTripStatus) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.btnCancelTrip = btnCancelTrip;
    this.btnTrip = btnTrip;
    this.llTripsBottomWrapper = llTripsBottomWrapper;
    this.slTrip = slTrip;
    this.textLayout = textLayout;
    this.tvTripDates = tvTripDates;
    this.tvTripLocation = tvTripLocation;
    this.tvTripStatus = tvTripStatus;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncBusinessTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncBusinessTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only below when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_business_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncBusinessTripBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from arrowImageView to tvTripStatus. The first null breaks to the throw with id
    // holding that view's ID, so later views are not searched.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.btnCancelTrip;
      LinearLayout btnCancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTrip == null) {
        break missingId;
      }

      id = R.id.btnTrip;
      RelativeLayout btnTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnTrip == null) {
        break missingId;
      }

      id = R.id.llTripsBottomWrapper;
      LinearLayout llTripsBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTripsBottomWrapper == null) {
        break missingId;
      }

      // This cast is placed mid-sequence. Once the first four children are found, a root that is
      // not a SwipeLayout throws ClassCastException here, before textLayout is searched.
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

      id = R.id.tvTripLocation;
      TextView tvTripLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLocation == null) {
        break missingId;
      }

      id = R.id.tvTripStatus;
      TextView tvTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTripStatus == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so rootView and slTrip end up as the same
      // object.
      return new IncBusinessTripBinding((SwipeLayout) rootView, arrowImageView, btnCancelTrip,
          btnTrip, llTripsBottomWrapper, slTrip, textLayout, tvTripDates, tvTripLocation,
          tvTripStatus);
    }
    // Reached only through a break; id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
