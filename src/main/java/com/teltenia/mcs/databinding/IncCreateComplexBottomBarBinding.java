/*
 * Holds the views of the inc_create_complex_bottom_bar layout, a ConstraintLayout bar with a
 * complex name, a price, a priceGroup card and an add-to-cart NewDesignButtonView. Either inflate
 * overload creates the tree and passes its root to bind. bind resolves the four children by id and
 * builds the binding only when all are present.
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

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class IncCreateComplexBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewDesignButtonView addToCartButton;

  @NonNull
  public final TextView complexName;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialCardView priceGroup;

  /**
   * Private; only bind constructs it, with every argument already checked for null.
   */
  private IncCreateComplexBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewDesignButtonView addToCartButton, @NonNull TextView complexName,
      @NonNull TextView price, @NonNull MaterialCardView priceGroup) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.complexName = complexName;
    this.price = price;
    this.priceGroup = priceGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCreateComplexBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCreateComplexBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; the addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.inc_create_complex_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCreateComplexBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // addToCartButton is searched first, so if it and price are both missing, the exception names
    // addToCartButton.
    missingId: {
      id = R.id.addToCartButton;
      NewDesignButtonView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.complexName;
      TextView complexName = ViewBindings.findChildViewById(rootView, id);
      if (complexName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      MaterialCardView priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, else ClassCastException.
      return new IncCreateComplexBottomBarBinding((ConstraintLayout) rootView, addToCartButton,
          complexName, price, priceGroup);
    }
    // Runs only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
