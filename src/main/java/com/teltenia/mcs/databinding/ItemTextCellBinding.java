/*
 * Wraps the item_text_cell layout, whose root is itself a uikit TextCell, with no child views
 * bound. inflate passes the inflated view to bind, which only checks for null and casts.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.libs.uikit.cells.TextCell;
import com.teltenia.mcs.R;

public final class ItemTextCellBinding implements ViewBinding {
  @NonNull
  private final TextCell rootView;

  private ItemTextCellBinding(@NonNull TextCell rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_text_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextCellBinding bind(@NonNull View rootView) {
    // No id lookup dereferences rootView here. A cast of null succeeds in Java, so without this
    // check bind would return a binding whose getRoot yields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextCell or a subclass. Any other view throws ClassCastException.
    return new ItemTextCellBinding((TextCell) rootView);
  }
}
