/*
 * Wraps the root of the snackbar_base_view layout, a BaseSnackbarView, so callers get it back
 * typed through getRoot. Both inflate overloads lead into bind, which only null-checks and casts,
 * because this binding exposes no child views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbarView;

public final class SnackbarBaseViewBinding implements ViewBinding {
  @NonNull
  private final BaseSnackbarView rootView;

  /**
   * Private, so instances come only from bind, which has already checked the root's type.
   */
  private SnackbarBaseViewBinding(@NonNull BaseSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view below only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.snackbar_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBaseViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a BaseSnackbarView throws ClassCastException here.
    return new SnackbarBaseViewBinding((BaseSnackbarView) rootView);
  }
}
