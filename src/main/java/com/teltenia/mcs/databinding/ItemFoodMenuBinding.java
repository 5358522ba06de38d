/*
 * Binds item_food_menu, a ConstraintLayout row with a previewPicture image inside a
 * MaterialCardView wrapper field and text views for name, description, price, quantity and
 * assemble. It also has two more image views, decrementQuantity and incrementQuantity. Each
 * inflate overload builds and optionally attaches the tree, then bind finds all nine children by
 * ID in declaration order. bind returns a binding only when every child is present, and throws
 * naming the first missing ID otherwise.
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

public final class ItemFoodMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assemble;

  /**
   * decrementQuantity and incrementQuantity are plain ImageViews, and this class attaches no
   * listeners to them; any quantity change is left to the caller.
   */
  @NonNull
  public final ImageView decrementQuantity;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView incrementQuantity;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView previewPicture;

  @NonNull
  public final MaterialCardView previewPictureWrapper;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  /**
   * The constructor only stores references. Several parameters share the TextView or ImageView
   * type, so the order in bind must match this signature exactly, because a swap would still
   * compile.
   */
  private ItemFoodMenuBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView assemble, @NonNull final ImageView decrementQuantity,
      @NonNull final TextView description, @NonNull final ImageView incrementQuantity,
      @NonNull final TextView name, @NonNull final ImageView previewPicture,
      @NonNull final MaterialCardView previewPictureWrapper, @NonNull final TextView price,
      @NonNull final TextView quantity) {
    this.rootView = rootView;
    this.assemble = assemble;
    this.decrementQuantity = decrementQuantity;
    this.description = description;
    this.incrementQuantity = incrementQuantity;
    this.name = name;
    this.previewPicture = previewPicture;
    this.previewPictureWrapper = previewPictureWrapper;
    this.price = price;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params; addView then attaches the row,
    // so parent must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.item_food_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodMenuBinding bind(@NonNull final View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // The lookup order fixes which ID an error reports. For example, a layout missing both name
    // and price reports name, since the block exits at the first null.
    missingId: {
      id = R.id.assemble;
      final TextView assemble = ViewBindings.findChildViewById(rootView, id);
      if (assemble == null) {
        break missingId;
      }

      id = R.id.decrementQuantity;
      final ImageView decrementQuantity = ViewBindings.findChildViewById(rootView, id);
      if (decrementQuantity == null) {
        break missingId;
      }

      // This ID constant comes from the R class of the ui_kit_deprecated package rather than the
      // app's own R. The lookup matches the integer that constant holds, and an error at this step
      // names that resource.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.incrementQuantity;
      final ImageView incrementQuantity = ViewBindings.findChildViewById(rootView, id);
      if (incrementQuantity == null) {
        break missingId;
      }

      id = R.id.name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.previewPicture;
      final ImageView previewPicture = ViewBindings.findChildViewById(rootView, id);
      if (previewPicture == null) {
        break missingId;
      }

      id = R.id.previewPictureWrapper;
      final MaterialCardView previewPictureWrapper = ViewBindings.findChildViewById(rootView, id);
      if (previewPictureWrapper == null) {
        break missingId;
      }

      id = R.id.price;
      final TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      final TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new ItemFoodMenuBinding((ConstraintLayout) rootView, assemble, decrementQuantity,
          description, incrementQuantity, name, previewPicture, previewPictureWrapper, price,
          quantity);
    }
    // Reached only through a break; getResourceName turns the failing int in id into a readable
    // name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
