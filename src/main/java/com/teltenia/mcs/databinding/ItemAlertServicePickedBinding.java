/*
 * Binds the item_alert_service_picked layout, a RelativeLayout root with two TextViews for the
 * service name and its alert methods. The inflate overloads create the tree and call bind. bind
 * finds both text views under the root and returns the binding, or throws naming the first missing
 * ID. mainLayout is not looked up by ID: it is the root itself, so the mainLayout field and
 * getRoot return the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAlertServicePickedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertServiceMethodsTextView;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView serviceNameTextView;

  private ItemAlertServicePickedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertServiceMethodsTextView, @NonNull RelativeLayout mainLayout,
      @NonNull TextView serviceNameTextView) {
    this.rootView = rootView;
    this.alertServiceMethodsTextView = alertServiceMethodsTextView;
    this.mainLayout = mainLayout;
    this.serviceNameTextView = serviceNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertServicePickedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertServicePickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below does the attaching and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_service_picked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertServicePickedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookup order is alert methods, then service name, so if both are missing the message names
    // alert_service_methods_text_view.
    missingId: {
      id = R.id.alert_service_methods_text_view;
      TextView alertServiceMethodsTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertServiceMethodsTextView == null) {
        break missingId;
      }

      // mainLayout is the root view itself, so it needs no lookup and cannot be reported missing;
      // a root that is not a RelativeLayout fails this cast with ClassCastException before the
      // second lookup.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.service_name_text_view;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      return new ItemAlertServicePickedBinding((RelativeLayout) rootView,
          alertServiceMethodsTextView, mainLayout, serviceNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
