/*
 * Binds the item_push_data layout, whose root view is itself a NotificationCell. The binding
 * exposes that one view twice: as getRoot and as the notificationCell field, which point to the
 * same object. bind checks the view for null and casts it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;
import com.teltenia.ui.cell.NotificationCell;

public final class ItemPushDataBinding implements ViewBinding {
  @NonNull
  private final NotificationCell rootView;

  @NonNull
  public final NotificationCell notificationCell;

  private ItemPushDataBinding(@NonNull NotificationCell rootView,
      @NonNull NotificationCell notificationCell) {
    this.rootView = rootView;
    this.notificationCell = notificationCell;
  }

  @Override
  @NonNull
  public NotificationCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated NotificationCell rather than parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_push_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the cell, so no child lookup happens; a root of another type throws
    // ClassCastException.
    NotificationCell notificationCell = (NotificationCell) rootView;

    return new ItemPushDataBinding((NotificationCell) rootView, notificationCell);
  }
}
