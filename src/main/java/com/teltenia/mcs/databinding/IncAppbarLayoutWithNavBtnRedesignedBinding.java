/*
 * Binds the views of the inc_appbar_layout_with_nav_btn_redesigned layout, whose root is an
 * AppBarLayout, into final typed fields so callers reach them without their own lookups. The
 * inflate overloads build the view tree and hand its root to bind. bind casts the root, looks up
 * five child views by ID in a fixed order, and builds an instance only when every lookup succeeds.
 * A missing view ends binding with a NullPointerException naming that view's resource, so no field
 * of a returned instance is null.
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

public final class IncAppbarLayoutWithNavBtnRedesignedBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast of the root.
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

  private IncAppbarLayoutWithNavBtnRedesignedBinding(@NonNull AppBarLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static IncAppbarLayoutWithNavBtnRedesignedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAppbarLayoutWithNavBtnRedesignedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done below by hand, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.inc_appbar_layout_with_nav_btn_redesigned, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAppbarLayoutWithNavBtnRedesignedBinding bind(@NonNull View rootView) {
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block to the throw below. id keeps the ID tried last,
    // so the error names the first missing view in this order: collapsingToolbar,
    // parallaxContentContainer, toolbar, topFixedContainer, then topScrollingContainer.
    missingId: {
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.parallaxContentContainer;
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

      return new IncAppbarLayoutWithNavBtnRedesignedBinding((AppBarLayout) rootView, appBar,
          collapsingToolbar, parallaxContentContainer, toolbar, topFixedContainer,
          topScrollingContainer);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
