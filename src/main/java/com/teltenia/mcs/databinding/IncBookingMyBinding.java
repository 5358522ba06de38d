/*
 * Binds the inc_booking_my layout into typed fields: a LinearLayout root with a cancel image
 * button, a text container and three text views. The root itself doubles as btnBookingMy. bind
 * looks up the other five views by ID and returns a binding only if all of them are found.
 * Otherwise it throws NullPointerException with the missing view's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncBookingMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child, so anything set on it applies to the whole
   * root.
   */
  @NonNull
  public final LinearLayout btnBookingMy;

  @NonNull
  public final ImageButton cancelBookingImageButton;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvBookingWorkplace;

  @NonNull
  public final TextView tvMyBookingFloor;

  private IncBookingMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBookingMy,
      @NonNull ImageButton cancelBookingImageButton, @NonNull LinearLayout textLayout,
      @NonNull TextView tvBookingTime, @NonNull TextView tvBookingWorkplace,
      @NonNull TextView tvMyBookingFloor) {
    this.rootView = rootView;
    this.btnBookingMy = btnBookingMy;
    this.cancelBookingImageButton = cancelBookingImageButton;
    this.textLayout = textLayout;
    this.tvBookingTime = tvBookingTime;
    this.tvBookingWorkplace = tvBookingWorkplace;
    this.tvMyBookingFloor = tvMyBookingFloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncBookingMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncBookingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only below when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_booking_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncBookingMyBinding bind(@NonNull View rootView) {
    // This cast runs before the labelled block, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    LinearLayout btnBookingMy = (LinearLayout) rootView;

    int id;
    // Each null result breaks out with id holding that view's ID. For example, a missing
    // tvBookingTime yields a message with its resource name, and tvBookingWorkplace and
    // tvMyBookingFloor are never searched.
    missingId: {
      id = R.id.cancelBookingImageButton;
      ImageButton cancelBookingImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingImageButton == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvBookingTime;
      TextView tvBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tvBookingWorkplace;
      TextView tvBookingWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingWorkplace == null) {
        break missingId;
      }

      id = R.id.tvMyBookingFloor;
      TextView tvMyBookingFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBookingFloor == null) {
        break missingId;
      }

      return new IncBookingMyBinding((LinearLayout) rootView, btnBookingMy,
          cancelBookingImageButton, textLayout, tvBookingTime, tvBookingWorkplace,
          tvMyBookingFloor);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
