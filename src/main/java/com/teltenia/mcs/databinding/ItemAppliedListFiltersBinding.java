/*
 * Binds the item_applied_list_filters layout, a ConstraintLayout root with an AppCompatTextView
 * listing applied filters and a TextView for resetting them. The inflate overloads build the tree
 * and call bind. bind casts the root, looks the two text views up, and returns the binding or
 * throws naming the first missing ID. appliedFiltersLayout is the root itself rather than a child,
 * so it and getRoot give the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAppliedListFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout appliedFiltersLayout;

  @NonNull
  public final AppCompatTextView appliedFiltersTextView;

  @NonNull
  public final TextView resetFilters;

  private ItemAppliedListFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appliedFiltersLayout,
      @NonNull AppCompatTextView appliedFiltersTextView, @NonNull TextView resetFilters) {
    this.rootView = rootView;
    this.appliedFiltersLayout = appliedFiltersLayout;
    this.appliedFiltersTextView = appliedFiltersTextView;
    this.resetFilters = resetFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppliedListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppliedListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_applied_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppliedListFiltersBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if both text views are present. This step cannot break, so id is
      // first set on the next line.
      ConstraintLayout appliedFiltersLayout = (ConstraintLayout) rootView;

      id = R.id.appliedFiltersTextView;
      // The result is assigned to an AppCompatTextView, so the view under this ID must be that
      // class or a subclass, or the assignment throws ClassCastException.
      AppCompatTextView appliedFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (appliedFiltersTextView == null) {
        break missingId;
      }

      id = R.id.resetFilters;
      // Found second, so this ID is reported only when appliedFiltersTextView was found and this
      // view is missing.
      TextView resetFilters = ViewBindings.findChildViewById(rootView, id);
      if (resetFilters == null) {
        break missingId;
      }

      return new ItemAppliedListFiltersBinding((ConstraintLayout) rootView, appliedFiltersLayout,
          appliedFiltersTextView, resetFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
