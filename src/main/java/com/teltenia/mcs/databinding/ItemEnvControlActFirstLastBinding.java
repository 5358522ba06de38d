/*
 * Binds the item_env_control_act_first_last layout, whose FrameLayout root is the only view held.
 * bind checks only that the root is non-null, then wraps it.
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

public final class ItemEnvControlActFirstLastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds just the root, because no child views are referenced.
   */
  private ItemEnvControlActFirstLastBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent layout parameters.
   */
  @NonNull
  public static ItemEnvControlActFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvControlActFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes the layout parameters, and adding the view is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.item_env_control_act_first_last, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvControlActFirstLastBinding bind(@NonNull View rootView) {
    // The root is rejected explicitly if null, even though it is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new ItemEnvControlActFirstLastBinding((FrameLayout) rootView);
  }
}
