/*
 * Wraps the inc_food_header layout, which is a single TextView root. There is no field besides the
 * root, so callers reach the text through getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class IncFoodHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncFoodHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFoodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFoodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.inc_food_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFoodHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView"; otherwise the constructor would store a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    return new IncFoodHeaderBinding((TextView) rootView);
  }
}
