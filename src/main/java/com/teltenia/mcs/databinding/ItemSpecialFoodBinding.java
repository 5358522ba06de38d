/*
 * Binds the item_special_food layout, a single RadioButton that is both the root and the foodItem
 * field. bind rejects a null view and casts the root once for each field; the inflate overloads
 * reach bind after loading the layout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemSpecialFoodBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RadioButton foodItem;

  private ItemSpecialFoodBinding(@NonNull RadioButton rootView, @NonNull RadioButton foodItem) {
    this.rootView = rootView;
    this.foodItem = foodItem;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialFoodBinding bind(@NonNull View rootView) {
    // Without this check, a null view would be cast without error and stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton foodItem = (RadioButton) rootView;

    return new ItemSpecialFoodBinding((RadioButton) rootView, foodItem);
  }
}
