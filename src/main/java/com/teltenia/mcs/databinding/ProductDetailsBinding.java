/*
 * Wraps the product_details layout, whose root is a NestedScrollView, and exposes its two
 * dividers, close button, image, progress bar and thirteen TextViews as final fields. inflate
 * creates the view tree and passes it to bind, which resolves all eighteen children one after
 * another. The first one that is absent stops the search and is named in the thrown
 * NullPointerException. Nothing is looked up later, so once an instance exists every field refers
 * to a view in the bound tree.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.teltenia.mcs.R;

public final class ProductDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialDivider dividerGrams;

  @NonNull
  public final MaterialDivider dividerProductName;

  @NonNull
  public final ImageButton iBtnClose;

  /**
   * bind matches this field by both ID and type, so the layout's view with this ID has to be a
   * ShapeableImageView or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView imgViewProductDetail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCalLabel;

  @NonNull
  public final TextView textViewCalories;

  @NonNull
  public final TextView textViewCarbohydrates;

  @NonNull
  public final TextView textViewCarbohydratesLabel;

  @NonNull
  public final TextView textViewCompositionLabel;

  @NonNull
  public final TextView textViewFat;

  @NonNull
  public final TextView textViewFatsLabel;

  @NonNull
  public final TextView textViewHundredGrams;

  @NonNull
  public final TextView textViewProductDescription;

  @NonNull
  public final TextView textViewProductGrams;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewProteins;

  @NonNull
  public final TextView textViewProteinsLabel;

  /**
   * Parameters follow the same order as the lookups in bind and the fields above. Swapping two
   * same-typed TextView arguments would compile yet bind the wrong widgets.
   */
  private ProductDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialDivider dividerGrams, @NonNull MaterialDivider dividerProductName,
      @NonNull ImageButton iBtnClose, @NonNull ShapeableImageView imgViewProductDetail,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewCalLabel,
      @NonNull TextView textViewCalories, @NonNull TextView textViewCarbohydrates,
      @NonNull TextView textViewCarbohydratesLabel, @NonNull TextView textViewCompositionLabel,
      @NonNull TextView textViewFat, @NonNull TextView textViewFatsLabel,
      @NonNull TextView textViewHundredGrams, @NonNull TextView textViewProductDescription,
      @NonNull TextView textViewProductGrams, @NonNull TextView textViewProductName,
      @NonNull TextView textViewProteins, @NonNull TextView textViewProteinsLabel) {
    this.rootView = rootView;
    this.dividerGrams = dividerGrams;
    this.dividerProductName = dividerProductName;
    this.iBtnClose = iBtnClose;
    this.imgViewProductDetail = imgViewProductDetail;
    this.progressBar = progressBar;
    this.textViewCalLabel = textViewCalLabel;
    this.textViewCalories = textViewCalories;
    this.textViewCarbohydrates = textViewCarbohydrates;
    this.textViewCarbohydratesLabel = textViewCarbohydratesLabel;
    this.textViewCompositionLabel = textViewCompositionLabel;
    this.textViewFat = textViewFat;
    this.textViewFatsLabel = textViewFatsLabel;
    this.textViewHundredGrams = textViewHundredGrams;
    this.textViewProductDescription = textViewProductDescription;
    this.textViewProductGrams = textViewProductGrams;
    this.textViewProductName = textViewProductName;
    this.textViewProteins = textViewProteins;
    this.textViewProteinsLabel = textViewProteinsLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView passed to bind, typed precisely so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from. The layout_
    // attributes on the root element are therefore not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that bind always receives the inflated root itself. Passing
    // true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.product_details, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so when the block is left the variable
    // names the view that was not found. For instance, a layout lacking only textViewFat passes
    // the first ten checks and exits with id equal to R.id.textViewFat.
    missingId: {
      id = R.id.dividerGrams;
      // findChildViewById searches below rootView but does not test rootView itself, so an ID
      // placed on the root element would not be found here.
      MaterialDivider dividerGrams = ViewBindings.findChildViewById(rootView, id);
      if (dividerGrams == null) {
        break missingId;
      }

      id = R.id.dividerProductName;
      MaterialDivider dividerProductName = ViewBindings.findChildViewById(rootView, id);
      if (dividerProductName == null) {
        break missingId;
      }

      id = R.id.iBtnClose;
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      id = R.id.imgViewProductDetail;
      // The generic result is cast to ShapeableImageView on assignment, so a different view class
      // under this ID throws ClassCastException instead of taking the null branch.
      ShapeableImageView imgViewProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgViewProductDetail == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Visibility plays no part in the lookup, so a view marked gone is still found and bound.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewCalLabel;
      TextView textViewCalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalLabel == null) {
        break missingId;
      }

      id = R.id.textViewCalories;
      TextView textViewCalories = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalories == null) {
        break missingId;
      }

      id = R.id.textViewCarbohydrates;
      TextView textViewCarbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarbohydrates == null) {
        break missingId;
      }

      id = R.id.textViewCarbohydratesLabel;
      TextView textViewCarbohydratesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarbohydratesLabel == null) {
        break missingId;
      }

      id = R.id.textViewCompositionLabel;
      TextView textViewCompositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompositionLabel == null) {
        break missingId;
      }

      id = R.id.textViewFat;
      TextView textViewFat = ViewBindings.findChildViewById(rootView, id);
      if (textViewFat == null) {
        break missingId;
      }

      id = R.id.textViewFatsLabel;
      TextView textViewFatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFatsLabel == null) {
        break missingId;
      }

      id = R.id.textViewHundredGrams;
      TextView textViewHundredGrams = ViewBindings.findChildViewById(rootView, id);
      if (textViewHundredGrams == null) {
        break missingId;
      }

      id = R.id.textViewProductDescription;
      TextView textViewProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDescription == null) {
        break missingId;
      }

      id = R.id.textViewProductGrams;
      TextView textViewProductGrams = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductGrams == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewProteins;
      TextView textViewProteins = ViewBindings.findChildViewById(rootView, id);
      if (textViewProteins == null) {
        break missingId;
      }

      id = R.id.textViewProteinsLabel;
      TextView textViewProteinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewProteinsLabel == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a NestedScrollView. bind called
      // on any other view fails here with ClassCastException, even after all eighteen lookups have
      // succeeded.
      return new ProductDetailsBinding((NestedScrollView) rootView, dividerGrams, dividerProductName,
          iBtnClose, imgViewProductDetail, progressBar, textViewCalLabel, textViewCalories,
          textViewCarbohydrates, textViewCarbohydratesLabel, textViewCompositionLabel, textViewFat,
          textViewFatsLabel, textViewHundredGrams, textViewProductDescription, textViewProductGrams,
          textViewProductName, textViewProteins, textViewProteinsLabel);
    }
    // The name has the form package:type/entry, for example "com.teltenia.mcs:id/textViewFat". It
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
