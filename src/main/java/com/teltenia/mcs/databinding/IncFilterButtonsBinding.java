/*
 * Wraps the inc_filter_buttons layout, a LinearLayout root with two uikit Button children,
 * primary_button and reset_button. bind looks them up in that order and returns a binding only
 * when both are present. Otherwise it throws a NullPointerException naming the first ID it did not
 * find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class IncFilterButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the uikit Button from com.teltenia.libs.uikit.buttons, not android.widget.Button;
   * resetButton has the same type.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button resetButton;

  private IncFilterButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFilterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFilterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inc_filter_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFilterButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // This is reached only after primary_button was found. If both are absent, the message names
      // primary_button, because the first break stops the search.
      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new IncFilterButtonsBinding((LinearLayout) rootView, primaryButton, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
