/*
 * Exposes the views of the dialog_business_trips_causes layout: a LinearLayout root with an alert
 * text, a reject button and an edit text for the cause. inflate builds the tree and bind finds
 * each child by id, in declaration order, before constructing the binding. If any child is absent,
 * bind throws a NullPointerException naming the first missing id instead of returning a partly
 * filled binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogBusinessTripsCausesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTextView;

  /**
   * Plain Button; bind requests it with this type, so the layout element with id btnReject must be
   * a Button or subclass.
   */
  @NonNull
  public final Button btnReject;

  @NonNull
  public final EditText causeEditText;

  private DialogBusinessTripsCausesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTextView, @NonNull Button btnReject, @NonNull EditText causeEditText) {
    this.rootView = rootView;
    this.alertTextView = alertTextView;
    this.btnReject = btnReject;
    this.causeEditText = causeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessTripsCausesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessTripsCausesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is this layout's root even when a
    // parent is given; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_business_trips_causes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessTripsCausesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is ever
    // reported per call.
    missingId: {
      id = R.id.alertTextView;
      TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.causeEditText;
      EditText causeEditText = ViewBindings.findChildViewById(rootView, id);
      if (causeEditText == null) {
        break missingId;
      }

      return new DialogBusinessTripsCausesBinding((LinearLayout) rootView, alertTextView, btnReject,
          causeEditText);
    }
    // Builds the message from the full resource name of the failing id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
