/*
 * Wraps the item_food_profile_contact layout, whose root is a RedesignMenuButtonView, as a
 * ViewBinding with no child fields. Each inflate overload builds the view, and bind checks that it
 * is non-null and casts it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

public final class ItemFoodProfileContactBinding implements ViewBinding {
  @NonNull
  private final RedesignMenuButtonView rootView;

  private ItemFoodProfileContactBinding(@NonNull final RedesignMenuButtonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RedesignMenuButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodProfileContactBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodProfileContactBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; addView attaches the view afterwards, so attachToParent
    // true needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_food_profile_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodProfileContactBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new ItemFoodProfileContactBinding((RedesignMenuButtonView) rootView);
  }
}
