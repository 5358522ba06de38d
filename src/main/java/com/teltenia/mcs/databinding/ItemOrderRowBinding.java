/*
 * Connects the order-row item layout, whose root is a ConstraintLayout, to its food name and food
 * price text views. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both children and throws an exception naming whichever one it finds missing first.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemOrderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final TextView foodPrice;

  private ItemOrderRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView foodName,
      @NonNull TextView foodPrice) {
    this.rootView = rootView;
    this.foodName = foodName;
    this.foodPrice = foodPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view. parent, if given, only shapes its layout
    // params. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRowBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error message.
    int id;
    // If foodName is missing, the block exits with id at R.id.foodName and foodPrice is never
    // searched. If only foodPrice is missing, id holds R.id.foodPrice.
    missingId: {
      id = R.id.foodName;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.foodPrice;
      TextView foodPrice = ViewBindings.findChildViewById(rootView, id);
      if (foodPrice == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or the cast throws.
      return new ItemOrderRowBinding((ConstraintLayout) rootView, foodName, foodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
