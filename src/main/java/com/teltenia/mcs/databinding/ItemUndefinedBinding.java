/*
 * Wraps the item_undefined layout, exposing only its FrameLayout root with no child views. inflate
 * creates the view, and bind checks it for null and casts it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemUndefinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemUndefinedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUndefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUndefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; the addView below attaches the view only when attachToParent
    // is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_undefined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUndefinedBinding bind(@NonNull View rootView) {
    // Explicit because casting null would not throw, so a null view would otherwise be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUndefinedBinding((FrameLayout) rootView);
  }
}
