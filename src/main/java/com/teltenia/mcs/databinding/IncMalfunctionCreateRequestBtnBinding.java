/*
 * Wraps the inc_malfunction_create_request_btn layout, and the root view is the only thing it
 * exposes. inflate creates the view from the resource and passes it to bind, which checks it for
 * null and casts it to the custom button type.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

/**
 * Binding whose root is itself a com.teltenia.libs.uikit.buttons.Button. There are no child views to
 * look up.
 */
public final class IncMalfunctionCreateRequestBtnBinding implements ViewBinding {
  @NonNull
  private final com.teltenia.libs.uikit.buttons.Button rootView;

  private IncMalfunctionCreateRequestBtnBinding(
      @NonNull com.teltenia.libs.uikit.buttons.Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public com.teltenia.libs.uikit.buttons.Button getRoot() {
    return rootView;
  }

  @NonNull
  public static IncMalfunctionCreateRequestBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncMalfunctionCreateRequestBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching happens through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inc_malfunction_create_request_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncMalfunctionCreateRequestBtnBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored; the message rootView names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncMalfunctionCreateRequestBtnBinding((com.teltenia.libs.uikit.buttons.Button) rootView);
  }
}
