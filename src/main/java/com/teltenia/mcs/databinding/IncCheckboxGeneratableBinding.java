/*
 * Binds the inc_checkbox_generatable layout, whose whole content is one CheckBox, so chField and
 * getRoot() are the same view; inflate builds it and bind only checks and casts the root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class IncCheckboxGeneratableBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chField;

  private IncCheckboxGeneratableBinding(@NonNull CheckBox rootView, @NonNull CheckBox chField) {
    this.rootView = rootView;
    this.chField = chField;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCheckboxGeneratableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCheckboxGeneratableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the CheckBox itself is returned, then added to the parent when asked; a
    // null parent then throws at addView.
    View root = inflater.inflate(R.layout.inc_checkbox_generatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCheckboxGeneratableBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below silently, so it is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox chField = (CheckBox) rootView;

    return new IncCheckboxGeneratableBinding((CheckBox) rootView, chField);
  }
}
