/*
 * Binds item_food_category, a CardView root holding a name text view and a picture image view.
 * Each inflate overload builds and optionally attaches the card, then bind finds the two children
 * by ID. bind returns a binding only when both are present, and throws naming the first missing
 * one otherwise.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFoodCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView pictureImageView;

  private ItemFoodCategoryBinding(@NonNull final CardView rootView,
      @NonNull final TextView nameTextView, @NonNull final ImageView pictureImageView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.pictureImageView = pictureImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The card gets layout params from parent without being attached by the inflater; addView
    // attaches it, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_food_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodCategoryBinding bind(@NonNull final View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // nameTextView is checked before pictureImageView; when both are missing, the error reports
    // the name view's ID.
    missingId: {
      id = R.id.nameTextView;
      final TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      final ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      // The CardView cast follows both lookups, so a wrong root type surfaces as
      // ClassCastException only once the children exist.
      return new ItemFoodCategoryBinding((CardView) rootView, nameTextView, pictureImageView);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
