/*
 * Binds inc_selected_employees_buttons_layout, a LinearLayout root holding two Buttons. bind
 * checks continueSelectionButton first and showSelectedEmployeesButton second, and creates the
 * binding only if both exist. Either inflate overload reaches bind with the freshly inflated root.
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

public final class IncSelectedEmployeesButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueSelectionButton;

  @NonNull
  public final Button showSelectedEmployeesButton;

  private IncSelectedEmployeesButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueSelectionButton, @NonNull Button showSelectedEmployeesButton) {
    this.rootView = rootView;
    this.continueSelectionButton = continueSelectionButton;
    this.showSelectedEmployeesButton = showSelectedEmployeesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static IncSelectedEmployeesButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSelectedEmployeesButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind sees the layout root. A true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.inc_selected_employees_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSelectedEmployeesButtonsLayoutBinding bind(@NonNull View rootView) {
    // Carries the id being looked up out of the labeled block. If both Buttons are absent, the
    // first check breaks, so the message names only R.id.continueSelectionButton.
    int id;
    missingId: {
      id = R.id.continueSelectionButton;
      Button continueSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (continueSelectionButton == null) {
        break missingId;
      }

      id = R.id.showSelectedEmployeesButton;
      Button showSelectedEmployeesButton = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedEmployeesButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncSelectedEmployeesButtonsLayoutBinding((LinearLayout) rootView,
          continueSelectionButton, showSelectedEmployeesButton);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
