/*
 * Binds the item_alert_service_picked_first_last layout: a LinearLayout root with a View used for
 * bottom padding and a header TextView. The inflate overloads build the tree and hand it to bind.
 * bind looks up the padding view and then the header, returning the binding only if both are found
 * and otherwise throwing with the first missing ID.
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

public final class ItemAlertServicePickedFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final TextView headerEmployeeFirstLastTextView;

  private ItemAlertServicePickedFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPaddingView, @NonNull TextView headerEmployeeFirstLastTextView) {
    this.rootView = rootView;
    this.bottomPaddingView = bottomPaddingView;
    this.headerEmployeeFirstLastTextView = headerEmployeeFirstLastTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertServicePickedFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertServicePickedFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the addView below attaches the root and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_service_picked_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertServicePickedFirstLastBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, a layout lacking only the header reports header_employee_first_last_text_view.
    missingId: {
      id = R.id.bottom_padding_view;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      id = R.id.header_employee_first_last_text_view;
      TextView headerEmployeeFirstLastTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmployeeFirstLastTextView == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the root type the layout must use; getRoot returns this
      // object.
      return new ItemAlertServicePickedFirstLastBinding((LinearLayout) rootView, bottomPaddingView,
          headerEmployeeFirstLastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
