/*
 * Wraps the view_simple_rounded_button layout, whose root is a single Button, and exposes it both
 * as the root and as buttonLayout. No child lookups are made, so bind only checks for null and
 * casts.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ViewSimpleRoundedButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same Button instance as rootView.
   */
  @NonNull
  public final Button buttonLayout;

  private ViewSimpleRoundedButtonBinding(@NonNull Button rootView, @NonNull Button buttonLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleRoundedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleRoundedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent only supplying LayoutParams; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_simple_rounded_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleRoundedButtonBinding bind(@NonNull View rootView) {
    // Throws with the argument name on null, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a Button, else ClassCastException; both fields then share this one object.
    Button buttonLayout = (Button) rootView;
    return new ViewSimpleRoundedButtonBinding((Button) rootView, buttonLayout);
  }
}
