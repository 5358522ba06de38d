/*
 * Binds the item_toggle_button layout, whose root view is itself a ToggleButton. bind exposes that
 * one view both through getRoot and as btnToggle, so changes made through either reach the same
 * button.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton btnToggle;

  private ItemToggleButtonBinding(@NonNull ToggleButton rootView, @NonNull ToggleButton btnToggle) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToggleButtonBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and btnToggle are the same object; a root of another type throws
    // ClassCastException.
    ToggleButton btnToggle = (ToggleButton) rootView;

    return new ItemToggleButtonBinding((ToggleButton) rootView, btnToggle);
  }
}
