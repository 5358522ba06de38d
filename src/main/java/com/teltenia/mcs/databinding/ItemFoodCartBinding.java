/*
 * Binds the item_food_cart layout, a MaterialCardView root holding two dividers, a RecyclerView, a
 * FrameLayout, a Space and three text views. Each inflate overload builds the tree, optionally
 * attaches it, and calls bind. bind resolves all eight children by ID in a fixed order before it
 * builds the binding. The children are then held as final public fields, so callers reach them
 * without further lookups.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.teltenia.mcs.R;

public final class ItemFoodCartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialDivider dividerDate;

  @NonNull
  public final MaterialDivider dividerRv;

  /**
   * Only the reference is exposed; this class sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView menuRv;

  /**
   * orderBtn is exposed as a plain FrameLayout, not as a button type.
   */
  @NonNull
  public final FrameLayout orderBtn;

  @NonNull
  public final Space spaceSummary;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSum;

  @NonNull
  public final TextView textViewSumLabel;

  /**
   * The constructor only stores references. Its argument order must match the call in bind,
   * because several parameters share a type and a swap would still compile.
   */
  private ItemFoodCartBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialDivider dividerDate, @NonNull final MaterialDivider dividerRv,
      @NonNull final RecyclerView menuRv, @NonNull final FrameLayout orderBtn,
      @NonNull final Space spaceSummary, @NonNull final TextView textViewDate,
      @NonNull final TextView textViewSum, @NonNull final TextView textViewSumLabel) {
    this.rootView = rootView;
    this.dividerDate = dividerDate;
    this.dividerRv = dividerRv;
    this.menuRv = menuRv;
    this.orderBtn = orderBtn;
    this.spaceSummary = spaceSummary;
    this.textViewDate = textViewDate;
    this.textViewSum = textViewSum;
    this.textViewSumLabel = textViewSumLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodCartBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodCartBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if given, is used only for layout params here; addView attaches the card
    // afterwards, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_food_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodCartBinding bind(@NonNull final View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // The order of these lookups decides which ID an error names. For example, a layout missing
    // both menuRv and textViewSum reports menuRv, since the block exits at the first null.
    missingId: {
      id = R.id.dividerDate;
      final MaterialDivider dividerDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerDate == null) {
        break missingId;
      }

      id = R.id.dividerRv;
      final MaterialDivider dividerRv = ViewBindings.findChildViewById(rootView, id);
      if (dividerRv == null) {
        break missingId;
      }

      id = R.id.menuRv;
      final RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      final FrameLayout orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.spaceSummary;
      final Space spaceSummary = ViewBindings.findChildViewById(rootView, id);
      if (spaceSummary == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      final TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewSum;
      final TextView textViewSum = ViewBindings.findChildViewById(rootView, id);
      if (textViewSum == null) {
        break missingId;
      }

      id = R.id.textViewSumLabel;
      final TextView textViewSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSumLabel == null) {
        break missingId;
      }

      // The card cast runs only after all eight lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemFoodCartBinding((MaterialCardView) rootView, dividerDate, dividerRv, menuRv,
          orderBtn, spaceSummary, textViewDate, textViewSum, textViewSumLabel);
    }
    // This is reached only through a break, and getResourceName turns the int left in id into a
    // readable name for the exception.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
