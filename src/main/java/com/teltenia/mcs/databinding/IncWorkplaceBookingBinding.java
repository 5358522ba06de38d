/*
 * Wraps the inc_workplace_booking layout: a RelativeLayout root holding an ImageView, a
 * LinearLayout and three TextViews (tvWorkplaceId, tvWorkplaceLocation and tvWorkplaceStatus).
 * Callers inflate through either overload or bind an existing view, and both paths meet in bind.
 * bind looks up the five children and returns a binding only when every one is present; otherwise
 * it throws with the missing view's resource name.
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

import com.teltenia.mcs.R;

public final class IncWorkplaceBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvWorkplaceId;

  @NonNull
  public final TextView tvWorkplaceLocation;

  @NonNull
  public final TextView tvWorkplaceStatus;

  private IncWorkplaceBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout textLayout,
      @NonNull TextView tvWorkplaceId, @NonNull TextView tvWorkplaceLocation,
      @NonNull TextView tvWorkplaceStatus) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.textLayout = textLayout;
    this.tvWorkplaceId = tvWorkplaceId;
    this.tvWorkplaceLocation = tvWorkplaceLocation;
    this.tvWorkplaceStatus = tvWorkplaceStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncWorkplaceBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncWorkplaceBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attaching is handled below, so bind always gets
    // the inflated root. A true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.inc_workplace_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncWorkplaceBookingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, arrowImageView first and tvWorkplaceStatus last. The first
      // null breaks out, so a layout missing both textLayout and tvWorkplaceId reports textLayout.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvWorkplaceId;
      TextView tvWorkplaceId = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkplaceId == null) {
        break missingId;
      }

      id = R.id.tvWorkplaceLocation;
      TextView tvWorkplaceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkplaceLocation == null) {
        break missingId;
      }

      id = R.id.tvWorkplaceStatus;
      TextView tvWorkplaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkplaceStatus == null) {
        break missingId;
      }

      // The binding keeps rootView for getRoot() plus the five children. The root is cast to
      // RelativeLayout only here, after every lookup has succeeded.
      return new IncWorkplaceBookingBinding((RelativeLayout) rootView, arrowImageView, textLayout,
          tvWorkplaceId, tvWorkplaceLocation, tvWorkplaceStatus);
    }
    // id is the ID of the lookup that returned null, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
