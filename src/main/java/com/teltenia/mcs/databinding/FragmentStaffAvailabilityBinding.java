/*
 * Binds the fragment_staff_availability layout: a CoordinatorLayout root holding an AppBarLayout,
 * a CollapsingToolbarLayout, a Toolbar, a ViewPager2 and an included tab layout. bind resolves the
 * five children in declaration order and stops at the first missing id with a
 * NullPointerException. The included child is not stored as a raw view; it is wrapped in
 * IncStaffAvailabilityTabLayoutBinding, so callers reach its inner views through a nested holder
 * in the staffTabLayout field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltenia.mcs.R;

public final class FragmentStaffAvailabilityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested holder for the included tab layout, built from the view found under
   * R.id.staffTabLayout.
   */
  @NonNull
  public final IncStaffAvailabilityTabLayoutBinding staffTabLayout;

  @NonNull
  public final ViewPager2 staffViewPager;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStaffAvailabilityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IncStaffAvailabilityTabLayoutBinding staffTabLayout,
      @NonNull ViewPager2 staffViewPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.staffTabLayout = staffTabLayout;
    this.staffViewPager = staffViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a null parent, or with attachToParent false, leaves the root detached; with
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_staff_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.staffTabLayout;
      // Looked up as a plain View, so no type is checked at this step; the found view is only
      // passed on to the nested bind call.
      View staffTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffTabLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of a missing staff_view_pager or toolbar.
      IncStaffAvailabilityTabLayoutBinding binding_staffTabLayout = IncStaffAvailabilityTabLayoutBinding.bind(staffTabLayout);

      id = R.id.staff_view_pager;
      ViewPager2 staffViewPager = ViewBindings.findChildViewById(rootView, id);
      if (staffViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind accepts only a view tree whose root has
      // that type.
      return new FragmentStaffAvailabilityBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, binding_staffTabLayout, staffViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
