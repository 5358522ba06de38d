/*
 * Wraps the inflated base_fragment_collapsing_toolbar_view_pager_non_swipable layout and holds
 * direct references to three of its views under a RelativeLayout root. Callers can inflate the
 * layout through either inflate method, both of which end in bind, or pass an already inflated
 * view straight to bind. bind looks up each required view once and throws if any is absent, so
 * every public field of a built instance is non-null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NonSwipeableViewPager;

public final class BaseFragmentCollapsingToolbarViewPagerNonSwipableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private BaseFragmentCollapsingToolbarViewPagerNonSwipableBinding(
      @NonNull RelativeLayout rootView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout errorContainer, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.errorContainer = errorContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentCollapsingToolbarViewPagerNonSwipableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentCollapsingToolbarViewPagerNonSwipableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A parent, when given, still supplies layout params, and attaching is done separately
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.base_fragment_collapsing_toolbar_view_pager_non_swipable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentCollapsingToolbarViewPagerNonSwipableBinding bind(
      @NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with id still set to
    // the missing view. Checks run in field order, so if both coordinatorLayout and viewPager are
    // absent, the message names coordinatorLayout.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new BaseFragmentCollapsingToolbarViewPagerNonSwipableBinding((RelativeLayout) rootView, coordinatorLayout,
          errorContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
