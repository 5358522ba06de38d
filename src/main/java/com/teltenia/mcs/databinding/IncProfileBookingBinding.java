/*
 * Binds the inc_profile_booking resource: a LinearLayout root, also exposed as slTrip, containing
 * an arrow ImageView, a nested btnProfileBooking layout, a text container and three TextViews for
 * floor, place and time. The inflate overloads create the tree and call bind. bind resolves six
 * children by id in field order and builds the binding only when every one is present. A missing
 * child ends the search early and is reported by its resource name in a NullPointerException.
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

import com.teltenia.mcs.R;

public final class IncProfileBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout btnProfileBooking;

  @NonNull
  public final LinearLayout slTrip;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvProfileBookingFloor;

  @NonNull
  public final TextView tvProfileBookingPlace;

  @NonNull
  public final TextView tvProfileBookingTime;

  private IncProfileBookingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout btnProfileBooking,
      @NonNull LinearLayout slTrip, @NonNull LinearLayout textLayout,
      @NonNull TextView tvProfileBookingFloor, @NonNull TextView tvProfileBookingPlace,
      @NonNull TextView tvProfileBookingTime) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.btnProfileBooking = btnProfileBooking;
    this.slTrip = slTrip;
    this.textLayout = textLayout;
    this.tvProfileBookingFloor = tvProfileBookingFloor;
    this.tvProfileBookingPlace = tvProfileBookingPlace;
    this.tvProfileBookingTime = tvProfileBookingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncProfileBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncProfileBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_profile_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncProfileBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves it on the view that was not found.
      // Lookups run in the order below, so only the first missing view is named.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.btnProfileBooking;
      // btnProfileBooking is a separate LinearLayout found under the root, unlike slTrip, which is
      // the root itself.
      LinearLayout btnProfileBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileBooking == null) {
        break missingId;
      }

      // slTrip needs no lookup or null check because it is the root cast to LinearLayout. If the
      // root is another type, this cast throws ClassCastException after the first two lookups and
      // before the remaining ones run.
      LinearLayout slTrip = (LinearLayout) rootView;

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvProfileBookingFloor;
      TextView tvProfileBookingFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBookingFloor == null) {
        break missingId;
      }

      id = R.id.tvProfileBookingPlace;
      TextView tvProfileBookingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBookingPlace == null) {
        break missingId;
      }

      id = R.id.tvProfileBookingTime;
      TextView tvProfileBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBookingTime == null) {
        break missingId;
      }

      return new IncProfileBookingBinding((LinearLayout) rootView, arrowImageView, btnProfileBooking,
          slTrip, textLayout, tvProfileBookingFloor, tvProfileBookingPlace, tvProfileBookingTime);
    }
    // Example: with tvProfileBookingPlace absent, the floor lookup succeeds and the place lookup
    // breaks, so the message names tvProfileBookingPlace even if tvProfileBookingTime is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
