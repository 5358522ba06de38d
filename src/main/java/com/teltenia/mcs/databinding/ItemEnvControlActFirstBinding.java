/*
 * Binds the item_env_control_act_first layout, wrapping its LinearLayout root with no child
 * references. Both inflate methods funnel into bind, which only rejects a null root and casts it.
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

public final class ItemEnvControlActFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root, because this layout exposes no child views.
   */
  private ItemEnvControlActFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and gets no container layout parameters.
   */
  @NonNull
  public static ItemEnvControlActFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvControlActFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, because attach is false here and adding the view
    // happens below.
    View root = inflater.inflate(R.layout.item_env_control_act_first, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvControlActFirstBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since the annotation alone does not stop it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new ItemEnvControlActFirstBinding((LinearLayout) rootView);
  }
}
