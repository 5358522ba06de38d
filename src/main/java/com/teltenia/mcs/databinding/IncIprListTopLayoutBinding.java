/*
 * Wraps the inc_ipr_list_top_layout layout, whose binding exposes only its LinearLayout root and
 * no child views. inflate builds the tree and passes it to bind, which checks it for null, casts
 * it and stores it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class IncIprListTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncIprListTopLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncIprListTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncIprListTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the view when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_ipr_list_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncIprListTopLayoutBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView here, and a cast alone would let null through into the
    // final field, so a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncIprListTopLayoutBinding((LinearLayout) rootView);
  }
}
