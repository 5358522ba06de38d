/*
 * Wraps the inc_float_bottom_content_container layout, a lone FrameLayout root that is also
 * exposed as floatBottomContentContainer. There are no child lookups, so bind does only a null
 * check and a cast.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class IncFloatBottomContentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds the same reference as rootView, so both getters reach one FrameLayout.
   */
  @NonNull
  public final FrameLayout floatBottomContentContainer;

  private IncFloatBottomContentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout floatBottomContentContainer) {
    this.rootView = rootView;
    this.floatBottomContentContainer = floatBottomContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFloatBottomContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFloatBottomContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the manual addView below handles that, so passing
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.inc_float_bottom_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFloatBottomContentContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" instead of being stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout floatBottomContentContainer = (FrameLayout) rootView;

    return new IncFloatBottomContentContainerBinding((FrameLayout) rootView,
        floatBottomContentContainer);
  }
}
