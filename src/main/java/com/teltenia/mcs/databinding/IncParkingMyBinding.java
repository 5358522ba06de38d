/*
 * Binds the inc_parking_my resource, a LinearLayout that doubles as btnParkingMy and contains a
 * cancel ImageButton, a text container and two TextViews for the parking lot and time. The inflate
 * overloads build the view tree and pass it to bind. bind resolves each child by id in a fixed
 * order and returns a binding only when all four are found. Any missing child becomes a
 * NullPointerException that names its resource id.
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

public final class IncParkingMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnParkingMy;

  @NonNull
  public final ImageButton cancelParkingImageButton;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvParkingLot;

  @NonNull
  public final TextView tvParkingTime;

  private IncParkingMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnParkingMy,
      @NonNull ImageButton cancelParkingImageButton, @NonNull LinearLayout textLayout,
      @NonNull TextView tvParkingLot, @NonNull TextView tvParkingTime) {
    this.rootView = rootView;
    this.btnParkingMy = btnParkingMy;
    this.cancelParkingImageButton = cancelParkingImageButton;
    this.textLayout = textLayout;
    this.tvParkingLot = tvParkingLot;
    this.tvParkingTime = tvParkingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncParkingMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncParkingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_parking_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncParkingMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnParkingMy is not looked up: it is the root cast to LinearLayout, so it and getRoot
      // return the same view.
      LinearLayout btnParkingMy = (LinearLayout) rootView;

      // Each lookup stores its id before searching, so if the search fails the break leaves id
      // pointing at the missing view. When two children are missing, only the first in this order
      // is reported.
      id = R.id.cancelParkingImageButton;
      ImageButton cancelParkingImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelParkingImageButton == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvParkingLot;
      TextView tvParkingLot = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingLot == null) {
        break missingId;
      }

      id = R.id.tvParkingTime;
      TextView tvParkingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTime == null) {
        break missingId;
      }

      return new IncParkingMyBinding((LinearLayout) rootView, btnParkingMy, cancelParkingImageButton,
          textLayout, tvParkingLot, tvParkingTime);
    }
    // Example: if tvParkingLot is absent, the first two lookups succeed, id still holds
    // R.id.tvParkingLot at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
