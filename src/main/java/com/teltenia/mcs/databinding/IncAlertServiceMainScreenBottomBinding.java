/*
 * Binds the inc_alert_service_main_screen_bottom layout, a LinearLayout root holding one Button.
 * bind finds the button by ID and reuses the root as actionButtonLayout, then builds the binding.
 * If the button is missing, bind throws a NullPointerException naming its ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncAlertServiceMainScreenBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout actionButtonLayout;

  private IncAlertServiceMainScreenBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull LinearLayout actionButtonLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonLayout = actionButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAlertServiceMainScreenBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAlertServiceMainScreenBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_alert_service_main_screen_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAlertServiceMainScreenBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is read from the ui_kit_deprecated module's R class rather than the app's own R,
      // so the lookup matches only the ID declared there.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing button is reported before a wrong root type
      // would raise ClassCastException.
      LinearLayout actionButtonLayout = (LinearLayout) rootView;

      return new IncAlertServiceMainScreenBottomBinding((LinearLayout) rootView, actionButton,
          actionButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
