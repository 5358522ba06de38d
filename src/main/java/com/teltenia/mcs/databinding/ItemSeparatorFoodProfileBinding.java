/*
 * Wraps the item_separator_food_profile layout, which binds no children and keeps its root as a
 * plain View. Because there is no cast, bind accepts any non-null view, and both inflate overloads
 * funnel into it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemSeparatorFoodProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSeparatorFoodProfileBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeparatorFoodProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeparatorFoodProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the separate addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_separator_food_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeparatorFoodProfileBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: with the root typed as View, nothing else about the
    // passed view is verified.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSeparatorFoodProfileBinding(rootView);
  }
}
