/*
 * Gives a single-select row's dish image, image card, weight text, divider and radio button as
 * fields, so callers can set them up without searching the tree each time. inflate builds the row
 * from its layout and passes the root to bind, and bind can also take a view built elsewhere.
 * Lookups run in a fixed order, and the first missing child ends the search with an exception that
 * carries its resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

public final class ItemComplexUnitSingleSelectBinding implements ViewBinding {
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
  public final RadioButton isSelectedRadioButton;

  /**
   * Only bind calls this, after confirming each view exists, which is what lets every field be
   * marked non-null.
   */
  private ItemComplexUnitSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dishImage, @NonNull MaterialCardView dishImageWrapper,
      @NonNull TextView dishWeight, @NonNull View divider,
      @NonNull RadioButton isSelectedRadioButton) {
    this.rootView = rootView;
    this.dishImage = dishImage;
    this.dishImageWrapper = dishImageWrapper;
    this.dishWeight = dishWeight;
    this.divider = divider;
    this.isSelectedRadioButton = isSelectedRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplexUnitSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplexUnitSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater always returns the root unattached. It
    // is then added to parent by hand when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_complex_unit_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplexUnitSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor. Because id was updated just before the
    // failed lookup, the message reports that view, for example R.id.isSelectedRadioButton when
    // only the radio button is absent.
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

      id = R.id.isSelectedRadioButton;
      RadioButton isSelectedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedRadioButton == null) {
        break missingId;
      }

      return new ItemComplexUnitSingleSelectBinding((ConstraintLayout) rootView, dishImage,
          dishImageWrapper, dishWeight, divider, isSelectedRadioButton);
    }
    // getResourceName turns the int ID into its package:type/name form, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
