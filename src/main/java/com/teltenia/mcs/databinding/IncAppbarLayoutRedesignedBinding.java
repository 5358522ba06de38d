/*
 * Binds a slimmer app bar layout: an AppBarLayout root holding a collapsing toolbar, a toolbar,
 * one parallax FrameLayout, and fixed and scrolling top containers. inflate produces the tree
 * detached and passes it to bind. bind casts the root, resolves five children by ID in order, and
 * only then constructs the binding. A missing child stops bind with a NullPointerException naming
 * its resource.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltenia.mcs.R;

public final class IncAppbarLayoutRedesignedBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout parallaxContentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topFixedContainer;

  @NonNull
  public final LinearLayout topScrollingContainer;

  /**
   * Private, since bind is the only caller and it passes only non-null views.
   */
  private IncAppbarLayoutRedesignedBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout parallaxContentContainer, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topFixedContainer, @NonNull LinearLayout topScrollingContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.parallaxContentContainer = parallaxContentContainer;
    this.toolbar = toolbar;
    this.topFixedContainer = topFixedContainer;
    this.topScrollingContainer = topScrollingContainer;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAppbarLayoutRedesignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAppbarLayoutRedesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root, which bind expects; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.inc_appbar_layout_redesigned, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAppbarLayoutRedesignedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root is reused by cast instead; the
      // cast throws ClassCastException for a root that is not an AppBarLayout.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // Each step sets id before its lookup, so a break leaves id naming the absent view. For
      // example, if toolbar is missing, id is R.id.toolbar and topFixedContainer is never
      // searched.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.parallax_content_container;
      FrameLayout parallaxContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parallaxContentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topFixedContainer;
      FrameLayout topFixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (topFixedContainer == null) {
        break missingId;
      }

      id = R.id.topScrollingContainer;
      LinearLayout topScrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (topScrollingContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new IncAppbarLayoutRedesignedBinding((AppBarLayout) rootView, appBar,
          collapsingToolbar, parallaxContentContainer, toolbar, topFixedContainer,
          topScrollingContainer);
    }
    // getResourceName turns the numeric ID into a name such as "com.teltenia.mcs:id/toolbar" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return contract, so no binding ever exists with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
