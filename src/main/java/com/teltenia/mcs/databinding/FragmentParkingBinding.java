/*
 * Holds typed references to the eight required child views of the fragment_parking layout, whose
 * root is a LinearLayout. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id in field order and constructs the binding only if all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView;

public final class FragmentParkingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; unlike the children, it is not looked up but cast from the
   * view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by btn_choose_vehicle; the field name is the camel-case form of that id, while every
   * other id here matches its field name exactly.
   */
  @NonNull
  public final SimpleRoundedButtonView btnChooseVehicle;

  @NonNull
  public final TextView btnEndParkingTime;

  @NonNull
  public final Button btnParking;

  @NonNull
  public final SimpleRoundedButtonView btnSelectParkingDateTime;

  @NonNull
  public final TextView btnStartParkingTime;

  @NonNull
  public final TextView parkingLocationTextView;

  @NonNull
  public final TextView parkingNumberTextView;

  @NonNull
  public final TextView timeLimitsHint;

  private FragmentParkingBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRoundedButtonView btnChooseVehicle, @NonNull TextView btnEndParkingTime,
      @NonNull Button btnParking, @NonNull SimpleRoundedButtonView btnSelectParkingDateTime,
      @NonNull TextView btnStartParkingTime, @NonNull TextView parkingLocationTextView,
      @NonNull TextView parkingNumberTextView, @NonNull TextView timeLimitsHint) {
    this.rootView = rootView;
    this.btnChooseVehicle = btnChooseVehicle;
    this.btnEndParkingTime = btnEndParkingTime;
    this.btnParking = btnParking;
    this.btnSelectParkingDateTime = btnSelectParkingDateTime;
    this.btnStartParkingTime = btnStartParkingTime;
    this.parkingLocationTextView = parkingLocationTextView;
    this.parkingNumberTextView = parkingNumberTextView;
    this.timeLimitsHint = timeLimitsHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and the root is added to it by
   * hand, so bind always receives the LinearLayout root rather than parent; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Same early-exit pattern as the other bindings: the first null among the eight lookups, in
    // this order, breaks to the throw below.
    missingId: {
      id = R.id.btn_choose_vehicle;
      SimpleRoundedButtonView btnChooseVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseVehicle == null) {
        break missingId;
      }

      id = R.id.btnEndParkingTime;
      TextView btnEndParkingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndParkingTime == null) {
        break missingId;
      }

      id = R.id.btnParking;
      Button btnParking = ViewBindings.findChildViewById(rootView, id);
      if (btnParking == null) {
        break missingId;
      }

      id = R.id.btnSelectParkingDateTime;
      SimpleRoundedButtonView btnSelectParkingDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectParkingDateTime == null) {
        break missingId;
      }

      id = R.id.btnStartParkingTime;
      TextView btnStartParkingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartParkingTime == null) {
        break missingId;
      }

      id = R.id.parkingLocationTextView;
      TextView parkingLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (parkingLocationTextView == null) {
        break missingId;
      }

      id = R.id.parkingNumberTextView;
      TextView parkingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (parkingNumberTextView == null) {
        break missingId;
      }

      id = R.id.timeLimitsHint;
      TextView timeLimitsHint = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitsHint == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root that is not a LinearLayout fails this cast
      // with a ClassCastException after the lookups, rather than getting the missing-view error.
      return new FragmentParkingBinding((LinearLayout) rootView, btnChooseVehicle,
          btnEndParkingTime, btnParking, btnSelectParkingDateTime, btnStartParkingTime,
          parkingLocationTextView, parkingNumberTextView, timeLimitsHint);
    }
    // id holds the id of the failed lookup, for example btn_choose_vehicle's if that view is the
    // one missing, and is turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
