/*
 * Binds the inc_ordering_bottom_bar resource, whose entire content is a single NewDesignButtonView
 * that serves both as the root and as makeOrderBtn. The inflate overloads inflate the resource and
 * hand the result to bind. bind only checks for null and casts, so a root of any other type fails
 * with ClassCastException.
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

public final class IncOrderingBottomBarBinding implements ViewBinding {
  @NonNull
  private final NewDesignButtonView rootView;

  @NonNull
  public final NewDesignButtonView makeOrderBtn;

  private IncOrderingBottomBarBinding(@NonNull NewDesignButtonView rootView,
      @NonNull NewDesignButtonView makeOrderBtn) {
    this.rootView = rootView;
    this.makeOrderBtn = makeOrderBtn;
  }

  @Override
  @NonNull
  public NewDesignButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOrderingBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncOrderingBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false here and calling addView below means the inflater never attaches the
    // view itself. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.inc_ordering_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncOrderingBottomBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NewDesignButtonView makeOrderBtn = (NewDesignButtonView) rootView;

    return new IncOrderingBottomBarBinding((NewDesignButtonView) rootView, makeOrderBtn);
  }
}
