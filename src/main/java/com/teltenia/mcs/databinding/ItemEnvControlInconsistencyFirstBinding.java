/*
 * Binds the item_env_control_inconsistency_first layout, a LinearLayout root with no child
 * references. Each inflate method passes its result to bind, which rejects a null root and casts
 * it.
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

public final class ItemEnvControlInconsistencyFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the root, because the layout exposes no child views.
   */
  private ItemEnvControlInconsistencyFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and gets no layout parameters from a container.
   */
  @NonNull
  public static ItemEnvControlInconsistencyFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvControlInconsistencyFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater fit layout parameters to the
    // parent, while attaching is handled below.
    View root = inflater.inflate(R.layout.item_env_control_inconsistency_first, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvControlInconsistencyFirstBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since the non-null annotation is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemEnvControlInconsistencyFirstBinding((LinearLayout) rootView);
  }
}
