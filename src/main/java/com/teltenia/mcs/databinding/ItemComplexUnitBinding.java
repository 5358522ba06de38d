/*
 * Gives typed access to the five children of the item_complex_unit layout, a ConstraintLayout row
 * with a dish image inside a card, the dish name and weight, and a divider. Both inflate overloads
 * inflate the layout and finish in bind, which can also wrap an already inflated root. bind looks
 * the children up in field order and throws with the name of the first missing one.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

public final class ItemComplexUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final MaterialCardView dishImageWrapper;

  @NonNull
  public final TextView dishName;

  @NonNull
  public final TextView dishWeight;

  @NonNull
  public final View divider;

  private ItemComplexUnitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dishImage,
      @NonNull MaterialCardView dishImageWrapper, @NonNull TextView dishName,
      @NonNull TextView dishWeight, @NonNull View divider) {
    this.rootView = rootView;
    this.dishImage = dishImage;
    this.dishImageWrapper = dishImageWrapper;
    this.dishName = dishName;
    this.dishWeight = dishWeight;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplexUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplexUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. It is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_complex_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplexUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dishImage;
      ImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      // The wrapper card is looked up by its own id, independent of the image found above. Both
      // ids only need to exist somewhere below rootView.
      id = R.id.dishImageWrapper;
      MaterialCardView dishImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dishImageWrapper == null) {
        break missingId;
      }

      id = R.id.dishName;
      TextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.dishWeight;
      TextView dishWeight = ViewBindings.findChildViewById(rootView, id);
      if (dishWeight == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The layout's root must be a
      // ConstraintLayout for this cast.
      return new ItemComplexUnitBinding((ConstraintLayout) rootView, dishImage, dishImageWrapper,
          dishName, dishWeight, divider);
    }
    // id still holds the last id tried. For example, a row without dishWeight but with the three
    // views before it reports dishWeight, and divider is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
