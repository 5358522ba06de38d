/*
 * Binds the item_push_settings layout, whose root is a TextSwitchCell. The switchCell field and
 * getRoot return the same object. bind rejects null and casts the view, with no child lookups.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.libs.uikit.cells.TextSwitchCell;
import com.teltenia.mcs.R;

public final class ItemPushSettingsBinding implements ViewBinding {
  @NonNull
  private final TextSwitchCell rootView;

  @NonNull
  public final TextSwitchCell switchCell;

  private ItemPushSettingsBinding(@NonNull TextSwitchCell rootView,
      @NonNull TextSwitchCell switchCell) {
    this.rootView = rootView;
    this.switchCell = switchCell;
  }

  @Override
  @NonNull
  public TextSwitchCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated cell instead of parent. parent only lends
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the cell itself; a root of another type throws ClassCastException here.
    TextSwitchCell switchCell = (TextSwitchCell) rootView;

    return new ItemPushSettingsBinding((TextSwitchCell) rootView, switchCell);
  }
}
