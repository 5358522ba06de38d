/*
 * Binds item_food_cart_menu, a LinearLayout row with a label text view and a price text view. Each
 * inflate overload builds the row, optionally attaches it, and calls bind. bind finds both text
 * views by ID and wraps them with the root, and a missing view aborts with its resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFoodCartMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemCartMenuLabel;

  @NonNull
  public final TextView textViewItemCartMenuPrice;

  private ItemFoodCartMenuBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView textViewItemCartMenuLabel,
      @NonNull final TextView textViewItemCartMenuPrice) {
    this.rootView = rootView;
    this.textViewItemCartMenuLabel = textViewItemCartMenuLabel;
    this.textViewItemCartMenuPrice = textViewItemCartMenuPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodCartMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodCartMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the row take layout params from
    // parent; parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_food_cart_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodCartMenuBinding bind(@NonNull final View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // The label is looked up before the price, so if both are absent the error names the label's
    // ID.
    missingId: {
      id = R.id.textViewItemCartMenuLabel;
      final TextView textViewItemCartMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCartMenuLabel == null) {
        break missingId;
      }

      id = R.id.textViewItemCartMenuPrice;
      final TextView textViewItemCartMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCartMenuPrice == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found, and a differently typed
      // root throws ClassCastException.
      return new ItemFoodCartMenuBinding((LinearLayout) rootView, textViewItemCartMenuLabel,
          textViewItemCartMenuPrice);
    }
    // id still holds the ID that failed, so the message names the missing view rather than the
    // root.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
