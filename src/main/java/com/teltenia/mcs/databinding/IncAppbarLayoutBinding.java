/*
 * Binds the inc_appbar_layout tree: an AppBarLayout root with a collapsing toolbar, a toolbar,
 * several FrameLayout and LinearLayout containers, image views and one included sub-layout.
 * inflate inflates the layout detached and passes its root to bind. bind casts the root, looks up
 * each child by ID, and wraps the included layout in its own IncImageViewBinding. Once the binding
 * is built, all of its references are final and non-null. The first missing ID ends bind with a
 * NullPointerException naming that resource.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltenia.mcs.R;

public final class IncAppbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomParallaxContentContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView employeeInfo;

  @NonNull
  public final ImageView filters;

  /**
   * A nested binding object, not a View, so callers reach the included layout's views through it.
   */
  @NonNull
  public final IncImageViewBinding image;

  @NonNull
  public final FrameLayout parallaxContentContainer;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topFixedContainer;

  @NonNull
  public final LinearLayout topScrollingContainer;

  @NonNull
  public final ImageView unsubscribe;

  /**
   * Called only from bind, once every lookup and the nested bind have completed.
   */
  private IncAppbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout bottomParallaxContentContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView employeeInfo,
      @NonNull ImageView filters, @NonNull IncImageViewBinding image,
      @NonNull FrameLayout parallaxContentContainer, @NonNull ImageView searchBtn,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topFixedContainer,
      @NonNull LinearLayout topScrollingContainer, @NonNull ImageView unsubscribe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomParallaxContentContainer = bottomParallaxContentContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.employeeInfo = employeeInfo;
    this.filters = filters;
    this.image = image;
    this.parallaxContentContainer = parallaxContentContainer;
    this.searchBtn = searchBtn;
    this.toolbar = toolbar;
    this.topFixedContainer = topFixedContainer;
    this.topScrollingContainer = topScrollingContainer;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAppbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAppbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call does not attach, so it returns the AppBarLayout root rather than the parent;
    // attaching follows only when asked.
    View root = inflater.inflate(R.layout.inc_appbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAppbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of another type throws ClassCastException before any
      // child is checked.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.bottomParallaxContentContainer;
      FrameLayout bottomParallaxContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomParallaxContentContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The IDs mix naming styles, such as employee_info and search_btn beside collapsingToolbar;
      // each must match the layout's id exactly or the lookup returns null.
      id = R.id.employee_info;
      ImageView employeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (employeeInfo == null) {
        break missingId;
      }

      id = R.id.filters;
      ImageView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.image;
      // Looked up as a plain View because this ID marks an included layout whose inner views are
      // bound on the next line.
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // Hands the included subtree to its own binding class; this runs before the remaining
      // lookups here.
      IncImageViewBinding binding_image = IncImageViewBinding.bind(image);

      id = R.id.parallax_content_container;
      FrameLayout parallaxContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parallaxContentContainer == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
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

      id = R.id.unsubscribe;
      ImageView unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      // Reached after all eleven lookups returned a view; the root is passed twice, as rootView
      // and as appBar.
      return new IncAppbarLayoutBinding((AppBarLayout) rootView, appBar,
          bottomParallaxContentContainer, collapsingToolbar, employeeInfo, filters,
          binding_image, parallaxContentContainer, searchBtn, toolbar, topFixedContainer,
          topScrollingContainer, unsubscribe);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
