/*
 * Binds the inc_appbar_liftable_layout layout, an AppBarLayout root holding a toolbar, into typed
 * fields. inflate builds the view tree, and bind casts the root and finds the toolbar by ID.
 * Binding fails with a NullPointerException naming the ID when the toolbar is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teltenia.mcs.R;

public final class IncAppbarLiftableLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, taken from the cast of the root in bind.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  private IncAppbarLiftableLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAppbarLiftableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAppbarLiftableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only below when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_appbar_liftable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAppbarLiftableLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if rootView is not an AppBarLayout.
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    // Only one view is required, so the check throws at once instead of breaking out of a labelled
    // block.
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncAppbarLiftableLayoutBinding((AppBarLayout) rootView, appBar, toolbar);
  }
}
