/*
 * Wraps the item_complex_category layout, a ConstraintLayout with a name text and a capacity text,
 * in a holder with one final field per child. The inflate overloads inflate the layout, optionally
 * add it to a parent, and then call bind. bind resolves capacity first and name second, and throws
 * naming the first one it cannot find.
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

public final class ItemComplexCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryCapacity;

  @NonNull
  public final TextView categoryName;

  private ItemComplexCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryCapacity, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryCapacity = categoryCapacity;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplexCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplexCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached to it, so it picks up matching layout
    // params. Attaching is done below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_complex_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplexCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.categoryCapacity;
      TextView categoryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (categoryCapacity == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Both views exist at this point. If both had been missing, the error would have named
      // categoryCapacity, because it is checked first.
      return new ItemComplexCategoryBinding((ConstraintLayout) rootView, categoryCapacity,
          categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
