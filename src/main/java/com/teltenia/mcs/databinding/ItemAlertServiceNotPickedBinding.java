/*
 * Wraps the item_alert_service_not_picked layout, a ConstraintLayout root holding a CheckBox and a
 * TextView. Inflation goes through the three-argument inflate, which delegates to bind. bind finds
 * checkbox, then serviceNameTextView, and builds the binding only if both exist; otherwise it
 * throws NullPointerException with the missing view's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAlertServiceNotPickedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView serviceNameTextView;

  private ItemAlertServiceNotPickedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView serviceNameTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.serviceNameTextView = serviceNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertServiceNotPickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertServiceNotPickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root the ConstraintLayout itself, which
    // the cast in bind needs. A true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.item_alert_service_not_picked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertServiceNotPickedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      // If checkbox is missing, the block ends here and serviceNameTextView is never looked up, so
      // only checkbox is named.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ItemAlertServiceNotPickedBinding((ConstraintLayout) rootView, checkbox,
          serviceNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
