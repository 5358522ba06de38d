/*
 * Wraps a contact-picker item whose whole layout is a single NewDesignButtonView, so the binding
 * exposes only that root and has no child fields. inflate builds the layout and hands it to bind,
 * which only checks for null and casts.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class ItemContactPickerBinding implements ViewBinding {
  @NonNull
  private final NewDesignButtonView rootView;

  private ItemContactPickerBinding(@NonNull NewDesignButtonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NewDesignButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPickerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation isn't enforced at runtime, so this check gives a clear error when
    // null arrives.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new ItemContactPickerBinding((NewDesignButtonView) rootView);
  }
}
