/*
 * Binds a layout whose LinearLayout root also serves as the container exposed as menuItemsLayout.
 * Inflate builds the tree and calls bind, which performs no child lookup, so no missing-id failure
 * can occur. The only failures are a null argument or a root that is not a LinearLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemFeedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuItemsLayout;

  private ItemFeedMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuItemsLayout) {
    this.rootView = rootView;
    this.menuItemsLayout = menuItemsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result while the parent still supplies layout
    // parameters. Attachment happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as the menu items container.
    LinearLayout menuItemsLayout = (LinearLayout) rootView;

    // Both fields hold the same LinearLayout instance. Adding or removing children through
    // menuItemsLayout therefore changes the root that getRoot returns.
    return new ItemFeedMenuBinding((LinearLayout) rootView, menuItemsLayout);
  }
}
