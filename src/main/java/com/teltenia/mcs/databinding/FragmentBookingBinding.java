/*
 * Binds the fragment_booking layout, whose root is a LinearLayout, to six required children: a
 * booking Button, three SimpleRoundedButtonView controls for start time, end time and date-time
 * selection, and two workplace text views. inflate creates the layout and, if asked, attaches it
 * to a parent, then defers to bind. bind looks the children up by their snake_case or camelCase
 * ids in a fixed order and constructs the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBooking;

  /**
   * An app-specific view type; the lookup in bind must find exactly this class, or the assignment
   * there throws a ClassCastException.
   */
  @NonNull
  public final SimpleRoundedButtonView btnEndBookingTime;

  @NonNull
  public final SimpleRoundedButtonView btnSelectDateTime;

  @NonNull
  public final SimpleRoundedButtonView btnStartBookingTime;

  @NonNull
  public final TextView workplaceLocationTextView;

  @NonNull
  public final TextView workplaceNumberTextView;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentBookingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBooking,
      @NonNull SimpleRoundedButtonView btnEndBookingTime,
      @NonNull SimpleRoundedButtonView btnSelectDateTime,
      @NonNull SimpleRoundedButtonView btnStartBookingTime,
      @NonNull TextView workplaceLocationTextView, @NonNull TextView workplaceNumberTextView) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.btnEndBookingTime = btnEndBookingTime;
    this.btnSelectDateTime = btnSelectDateTime;
    this.btnStartBookingTime = btnStartBookingTime;
    this.workplaceLocationTextView = workplaceLocationTextView;
    this.workplaceNumberTextView = workplaceNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root; attaching, when
    // requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Field names are camel-cased from the ids, e.g. R.id.btn_end_booking_time backs
    // btnEndBookingTime, which matters when searching the layout for a field.
    missingId: {
      id = R.id.btn_booking;
      Button btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btn_end_booking_time;
      // findChildViewById returns its result unchecked as the declared type, so a different view
      // class under this id fails on assignment, not with null.
      SimpleRoundedButtonView btnEndBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndBookingTime == null) {
        break missingId;
      }

      id = R.id.btn_select_date_time;
      SimpleRoundedButtonView btnSelectDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDateTime == null) {
        break missingId;
      }

      id = R.id.btn_start_booking_time;
      SimpleRoundedButtonView btnStartBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBookingTime == null) {
        break missingId;
      }

      id = R.id.workplaceLocationTextView;
      TextView workplaceLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (workplaceLocationTextView == null) {
        break missingId;
      }

      id = R.id.workplaceNumberTextView;
      TextView workplaceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (workplaceNumberTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all six children
      // were found.
      return new FragmentBookingBinding((LinearLayout) rootView, btnBooking, btnEndBookingTime,
          btnSelectDateTime, btnStartBookingTime, workplaceLocationTextView,
          workplaceNumberTextView);
    }
    // Example: if btn_select_date_time is absent, id holds R.id.btn_select_date_time, the message
    // ends in id/btn_select_date_time, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
