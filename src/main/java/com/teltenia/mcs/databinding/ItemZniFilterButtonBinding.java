/*
 * Binds the item_zni_filter_button layout, whose root view is itself the filter button, so no
 * child lookup is needed and bind only checks and casts the root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class ItemZniFilterButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button filterButton;

  /**
   * Both parameters receive the same Button object when called from bind.
   */
  private ItemZniFilterButtonBinding(@NonNull Button rootView, @NonNull Button filterButton) {
    this.rootView = rootView;
    this.filterButton = filterButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZniFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZniFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zni_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZniFilterButtonBinding bind(@NonNull View rootView) {
    // This explicit check gives a clear message for a null root before the cast, since the cast
    // alone would let null pass through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root serves as the filter button, so filterButton and getRoot() return the same
    // object, and a root of another type throws ClassCastException.
    Button filterButton = (Button) rootView;

    return new ItemZniFilterButtonBinding((Button) rootView, filterButton);
  }
}
