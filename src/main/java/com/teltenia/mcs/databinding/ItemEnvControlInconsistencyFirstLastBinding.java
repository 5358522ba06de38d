/*
 * Binds the item_env_control_inconsistency_first_last layout, whose FrameLayout root is the only
 * view held. Both inflate methods end in bind, which rejects a null root and casts it.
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

public final class ItemEnvControlInconsistencyFirstLastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores only the root, because no child views are referenced.
   */
  private ItemEnvControlInconsistencyFirstLastBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ItemEnvControlInconsistencyFirstLastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvControlInconsistencyFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout parameters, because attach is false here
    // and adding the view follows below.
    View root = inflater.inflate(R.layout.item_env_control_inconsistency_first_last, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvControlInconsistencyFirstLastBinding bind(@NonNull View rootView) {
    // The root is rejected if null, because the annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new ItemEnvControlInconsistencyFirstLastBinding((FrameLayout) rootView);
  }
}
