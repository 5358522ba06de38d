/*
 * Wraps the inc_fixed_bottom_content_container layout, whose root is a FrameLayout and which has
 * no child lookups. The root itself is exposed as fixedBottomContentContainer. inflate creates the
 * view, and bind checks it for null and casts it.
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

public final class IncFixedBottomContentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the same object as rootView.
   */
  @NonNull
  public final FrameLayout fixedBottomContentContainer;

  private IncFixedBottomContentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fixedBottomContentContainer) {
    this.rootView = rootView;
    this.fixedBottomContentContainer = fixedBottomContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFixedBottomContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFixedBottomContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is added by hand below, so attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.inc_fixed_bottom_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFixedBottomContentContainerBinding bind(@NonNull View rootView) {
    // Without this check the casts below would let null through, and the binding would hold a null
    // root and a null container.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout fixedBottomContentContainer = (FrameLayout) rootView;

    return new IncFixedBottomContentContainerBinding((FrameLayout) rootView,
        fixedBottomContentContainer);
  }
}
