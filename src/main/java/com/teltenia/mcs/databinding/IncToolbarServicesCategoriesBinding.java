/*
 * Wraps the inc_toolbar_services_categories layout: an AppBarLayout root whose descendants include
 * a CollapsingToolbarLayout, a Toolbar, a TextView, two FrameLayouts and a LinearLayout. Either
 * inflate overload produces the root and calls bind. bind runs six ID lookups in a fixed order and
 * returns a binding holding all of them plus the root. If any lookup fails, it throws
 * NullPointerException naming the first ID not found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltenia.mcs.R;

public final class IncToolbarServicesCategoriesBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout parallaxContentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout topFixedContainer;

  @NonNull
  public final LinearLayout topScrollingContainer;

  private IncToolbarServicesCategoriesBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout parallaxContentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout topFixedContainer,
      @NonNull LinearLayout topScrollingContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.parallaxContentContainer = parallaxContentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topFixedContainer = topFixedContainer;
    this.topScrollingContainer = topScrollingContainer;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncToolbarServicesCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncToolbarServicesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_toolbar_services_categories, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null; the one-argument inflate
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncToolbarServicesCategoriesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      // appBar is the root cast to AppBarLayout, so appBar, rootView and getRoot() are one object.
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-ID error.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // Lookups run collapsingToolbar, parallaxContentContainer, toolbar, toolbarTitle,
      // topFixedContainer, topScrollingContainer. If toolbar and toolbarTitle are both missing,
      // the break at toolbar ends the block and only toolbar is named.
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

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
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

      // Reached only when all six lookups returned non-null views, which is what lets every public
      // field be marked NonNull.
      return new IncToolbarServicesCategoriesBinding((AppBarLayout) rootView, appBar,
          collapsingToolbar, parallaxContentContainer, toolbar, toolbarTitle, topFixedContainer,
          topScrollingContainer);
    }
    // getResourceName gives the full package:type/entry name for id, which here is the last ID
    // assigned, the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
