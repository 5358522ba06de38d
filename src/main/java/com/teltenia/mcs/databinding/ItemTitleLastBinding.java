/*
 * Binds the item_title_last layout, whose root is a FrameLayout and which has no child views
 * looked up by ID. bind takes the inflated view and exposes it twice, through getRoot and as
 * itemLayoutLast, so both always refer to the same object.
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

public final class ItemTitleLastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLayoutLast;

  private ItemTitleLastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemLayoutLast) {
    this.rootView = rootView;
    this.itemLayoutLast = itemLayoutLast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleLastBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as itemLayoutLast; a view that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout itemLayoutLast = (FrameLayout) rootView;

    return new ItemTitleLastBinding((FrameLayout) rootView, itemLayoutLast);
  }
}
