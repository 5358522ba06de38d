/*
 * Binds inc_selected_feed_filter_items, a FrameLayout root with one required Button. bind finds
 * the Button by id and throws with the id's resource name if it is absent. Otherwise bind reuses
 * the root view as selectedFilterItemsLayout.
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

public final class IncSelectedFeedFilterItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button selectedFilterItemsButton;

  /**
   * Points at the root, so it is the same view getRoot() returns.
   */
  @NonNull
  public final FrameLayout selectedFilterItemsLayout;

  private IncSelectedFeedFilterItemsBinding(@NonNull FrameLayout rootView,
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
   * Same as inflate(inflater, null, false): the root is unattached and has no parent layout
   * params.
   */
  @NonNull
  public static IncSelectedFeedFilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSelectedFeedFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent without adding it. addView then attaches only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.inc_selected_feed_filter_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSelectedFeedFilterItemsBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks this id; the message then ends with its entry name,
    // such as id/selectedFilterItemsButton.
    int id = R.id.selectedFilterItemsButton;
    Button selectedFilterItemsButton = ViewBindings.findChildViewById(rootView, id);
    if (selectedFilterItemsButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException for a root other than FrameLayout.
    FrameLayout selectedFilterItemsLayout = (FrameLayout) rootView;

    return new IncSelectedFeedFilterItemsBinding((FrameLayout) rootView, selectedFilterItemsButton,
        selectedFilterItemsLayout);
  }
}
