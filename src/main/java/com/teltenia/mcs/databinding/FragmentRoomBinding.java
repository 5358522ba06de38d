/*
 * Connects the room layout to four text views: catering phone, IT support phone, seat count and
 * Wi-Fi details. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * each text view by id and fails with a NullPointerException that names the first missing one. The
 * binding holds only these references and a LinearLayout root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomCateringPhoneTextView;

  @NonNull
  public final TextView roomItSupportPhoneTextView;

  @NonNull
  public final TextView roomSeatsQuantityTextView;

  @NonNull
  public final TextView roomWiFiDetailsTextView;

  private FragmentRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomCateringPhoneTextView, @NonNull TextView roomItSupportPhoneTextView,
      @NonNull TextView roomSeatsQuantityTextView, @NonNull TextView roomWiFiDetailsTextView) {
    this.rootView = rootView;
    this.roomCateringPhoneTextView = roomCateringPhoneTextView;
    this.roomItSupportPhoneTextView = roomItSupportPhoneTextView;
    this.roomSeatsQuantityTextView = roomSeatsQuantityTextView;
    this.roomWiFiDetailsTextView = roomWiFiDetailsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root joins the parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that breaks out leaves id set to the view just looked up; e.g. a layout without
    // roomWiFiDetailsTextView passes the first three checks and reports that id.
    missingId: {
      id = R.id.roomCateringPhoneTextView;
      TextView roomCateringPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomCateringPhoneTextView == null) {
        break missingId;
      }

      id = R.id.roomItSupportPhoneTextView;
      TextView roomItSupportPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomItSupportPhoneTextView == null) {
        break missingId;
      }

      id = R.id.roomSeatsQuantityTextView;
      TextView roomSeatsQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatsQuantityTextView == null) {
        break missingId;
      }

      id = R.id.roomWiFiDetailsTextView;
      TextView roomWiFiDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomWiFiDetailsTextView == null) {
        break missingId;
      }

      // All four text views are non-null at this point, matching the NonNull fields they fill.
      return new FragmentRoomBinding((LinearLayout) rootView, roomCateringPhoneTextView,
          roomItSupportPhoneTextView, roomSeatsQuantityTextView, roomWiFiDetailsTextView);
    }
    // Looks up the resource name for the failing id so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
