/*
 * Binds the fragment_workplaces_booking layout: a ConstraintLayout root holding an OverlayMapView,
 * several ImageButtons, a FrameLayout toggle, two LinearLayouts and two TextViews. Either inflate
 * method builds the view tree and passes the layout root to bind. bind first takes the root itself
 * as bookingContentLayout, then looks up thirteen children by ID in declaration order. The first
 * child it cannot find ends bind with a NullPointerException naming that ID. Otherwise every field
 * is filled and non-null, and callers reach the views through these fields and getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.map_view.OverlayMapView;

public final class FragmentWorkplacesBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; filled by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout bookingContentLayout;

  @NonNull
  public final ImageButton btnFloorsSelector;

  @NonNull
  public final ImageButton btnHelp;

  /**
   * Typed FrameLayout rather than a button class. The view under this ID must be a FrameLayout or
   * a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnLabelsVisibility;

  @NonNull
  public final ImageButton btnMyBookings;

  @NonNull
  public final ImageButton btnScanQR;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnSwitchDay;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Declared as plain View, so the view under this ID may be of any class.
   */
  @NonNull
  public final View ivLabelsVisibilityCross;

  @NonNull
  public final OverlayMapView mapView;

  @NonNull
  public final LinearLayout topFloorInfoLayout;

  @NonNull
  public final TextView tvFloorDate;

  @NonNull
  public final TextView tvFloorName;

  /**
   * Private, so instances come only from bind, after all thirteen lookups succeed.
   */
  private FragmentWorkplacesBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookingContentLayout, @NonNull ImageButton btnFloorsSelector,
      @NonNull ImageButton btnHelp, @NonNull FrameLayout btnLabelsVisibility,
      @NonNull ImageButton btnMyBookings, @NonNull ImageButton btnScanQR,
      @NonNull ImageButton btnSearch, @NonNull ImageButton btnSwitchDay,
      @NonNull LinearLayout buttonsLayout, @NonNull View ivLabelsVisibilityCross,
      @NonNull OverlayMapView mapView, @NonNull LinearLayout topFloorInfoLayout,
      @NonNull TextView tvFloorDate, @NonNull TextView tvFloorName) {
    this.rootView = rootView;
    this.bookingContentLayout = bookingContentLayout;
    this.btnFloorsSelector = btnFloorsSelector;
    this.btnHelp = btnHelp;
    this.btnLabelsVisibility = btnLabelsVisibility;
    this.btnMyBookings = btnMyBookings;
    this.btnScanQR = btnScanQR;
    this.btnSearch = btnSearch;
    this.btnSwitchDay = btnSwitchDay;
    this.buttonsLayout = buttonsLayout;
    this.ivLabelsVisibilityCross = ivLabelsVisibilityCross;
    this.mapView = mapView;
    this.topFloorInfoLayout = topFloorInfoLayout;
    this.tvFloorDate = tvFloorDate;
    this.tvFloorName = tvFloorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkplacesBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkplacesBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attaching, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_workplaces_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkplacesBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout bookingContentLayout = (ConstraintLayout) rootView;

      // Each lookup writes its ID into id before searching, so a break carries the ID that was not
      // found. For example, if btnSearch is absent, id is R.id.btnSearch at the break and the
      // seven lookups after it never run.
      id = R.id.btnFloorsSelector;
      ImageButton btnFloorsSelector = ViewBindings.findChildViewById(rootView, id);
      if (btnFloorsSelector == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLabelsVisibility;
      FrameLayout btnLabelsVisibility = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelsVisibility == null) {
        break missingId;
      }

      id = R.id.btnMyBookings;
      ImageButton btnMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBookings == null) {
        break missingId;
      }

      id = R.id.btnScanQR;
      ImageButton btnScanQR = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQR == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSwitchDay;
      ImageButton btnSwitchDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDay == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ivLabelsVisibilityCross;
      // No class check is possible here beyond non-null, because the field type is View.
      View ivLabelsVisibilityCross = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelsVisibilityCross == null) {
        break missingId;
      }

      id = R.id.mapView;
      OverlayMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.topFloorInfoLayout;
      LinearLayout topFloorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFloorInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvFloorDate;
      TextView tvFloorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorDate == null) {
        break missingId;
      }

      id = R.id.tvFloorName;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as bookingContentLayout. The cast here repeats the
      // one already passed at the top.
      return new FragmentWorkplacesBookingBinding((ConstraintLayout) rootView,
          bookingContentLayout, btnFloorsSelector, btnHelp, btnLabelsVisibility, btnMyBookings,
          btnScanQR, btnSearch, btnSwitchDay, buttonsLayout, ivLabelsVisibilityCross, mapView,
          topFloorInfoLayout, tvFloorDate, tvFloorName);
    }
    // Every break follows an assignment to id, so id always holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
