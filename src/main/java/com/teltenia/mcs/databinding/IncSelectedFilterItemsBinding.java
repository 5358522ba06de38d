/*
 * Binds inc_selected_filter_items, a FrameLayout root with a single required Button. The ids and
 * fields match those bound for inc_selected_feed_filter_items, but the layout resource differs.
 * bind requires the Button and stores the root as selectedFilterItemsLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSelectedFilterItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button selectedFilterItemsButton;

  /**
   * Same object as rootView; bind does not look it up separately.
   */
  @NonNull
  public final FrameLayout selectedFilterItemsLayout;

  private IncSelectedFilterItemsBinding(@NonNull FrameLayout rootView,
      @NonNull Button selectedFilterItemsButton, @NonNull FrameLayout selectedFilterItemsLayout) {
    this.rootView = rootView;
    this.selectedFilterItemsButton = selectedFilterItemsButton;
    this.selectedFilterItemsLayout = selectedFilterItemsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params.
   */
  @NonNull
  public static IncSelectedFilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSelectedFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent adds the root afterwards
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.inc_selected_filter_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSelectedFilterItemsBinding bind(@NonNull View rootView) {
    // The one required lookup; if it fails, the NullPointerException message names
    // R.id.selectedFilterItemsButton by resource name.
    int id = R.id.selectedFilterItemsButton;
    Button selectedFilterItemsButton = ViewBindings.findChildViewById(rootView, id);
    if (selectedFilterItemsButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout selectedFilterItemsLayout = (FrameLayout) rootView;

    return new IncSelectedFilterItemsBinding((FrameLayout) rootView, selectedFilterItemsButton,
        selectedFilterItemsLayout);
  }
}
