/*
 * Holds direct references to the views of one multi-select row, so callers can reach the dish
 * image, its card, the weight text, the divider and the checkbox without repeated lookups. Both
 * inflate methods end in bind, which can also be called on a view inflated elsewhere. bind
 * searches for each required child in a fixed order and throws at the first one it can't find,
 * naming that ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

public final class ItemComplexUnitMultiselectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dishImage;

  @NonNull
  public final MaterialCardView dishImageWrapper;

  @NonNull
  public final TextView dishWeight;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox isSelectedChkBox;

  /**
   * Private, so every instance comes from bind after all five views were found.
   */
  private ItemComplexUnitMultiselectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dishImage, @NonNull MaterialCardView dishImageWrapper,
      @NonNull TextView dishWeight, @NonNull View divider, @NonNull CheckBox isSelectedChkBox) {
    this.rootView = rootView;
    this.dishImage = dishImage;
    this.dishImageWrapper = dishImageWrapper;
    this.dishWeight = dishWeight;
    this.divider = divider;
    this.isSelectedChkBox = isSelectedChkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplexUnitMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplexUnitMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_complex_unit_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplexUnitMultiselectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the first missing view: if dishImage and
    // dishImageWrapper resolve but dishWeight does not, id stays R.id.dishWeight.
    missingId: {
      id = R.id.dishImage;
      ImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = R.id.dishImageWrapper;
      MaterialCardView dishImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dishImageWrapper == null) {
        break missingId;
      }

      id = R.id.dishWeight;
      TextView dishWeight = ViewBindings.findChildViewById(rootView, id);
      if (dishWeight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.isSelectedChkBox;
      CheckBox isSelectedChkBox = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedChkBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root isn't a ConstraintLayout.
      return new ItemComplexUnitMultiselectBinding((ConstraintLayout) rootView, dishImage,
          dishImageWrapper, dishWeight, divider, isSelectedChkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
