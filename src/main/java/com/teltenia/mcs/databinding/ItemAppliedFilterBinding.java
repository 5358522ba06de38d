/*
 * Binds the item_applied_filter layout: a FrameLayout root holding a TextView for the filter's
 * name and an ImageView used as its remove control. The inflate overloads create the tree and hand
 * it to bind. bind finds the text view and then the image view, returning the binding only when
 * both exist and otherwise throwing with the first missing ID's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAppliedFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterNameTextView;

  /**
   * An ImageView rather than a Button; bind sets no listener on it, so callers attach any click
   * handling.
   */
  @NonNull
  public final ImageView removeButton;

  private ItemAppliedFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterNameTextView, @NonNull ImageView removeButton) {
    this.rootView = rootView;
    this.filterNameTextView = filterNameTextView;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppliedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppliedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null, as
    // addView is called on it below.
    View root = inflater.inflate(R.layout.item_applied_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppliedFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run name text view, then remove button; if only removeButton is absent, id has been
    // set to R.id.removeButton before the break, and that is the name reported.
    missingId: {
      id = R.id.filterNameTextView;
      TextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAppliedFilterBinding((FrameLayout) rootView, filterNameTextView, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
