/*
 * Binds the fragment_zni_filters layout, whose root is a LinearLayout, to five typed view fields.
 * Both inflate methods end in bind, which resolves each view by id and throws with the id's name
 * if one is absent, so a returned binding holds every view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teltenia.mcs.R;

public final class FragmentZniFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelScreen;

  /**
   * Looked up by the id main_content. If that view is absent, the error message shows this id name
   * rather than the field name.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppBarLayout zniAppBar;

  @NonNull
  public final ViewPager2 zniFiltersViewPager;

  private FragmentZniFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelScreen, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabLayout, @NonNull AppBarLayout zniAppBar,
      @NonNull ViewPager2 zniFiltersViewPager) {
    this.rootView = rootView;
    this.cancelScreen = cancelScreen;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.zniAppBar = zniAppBar;
    this.zniFiltersViewPager = zniFiltersViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZniFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZniFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind casts. The
    // optional parent only supplies layout parameters, and the addView call below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zni_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZniFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out here with id still set to that view's id,
    // skipping the return.
    missingId: {
      id = R.id.cancelScreen;
      TextView cancelScreen = ViewBindings.findChildViewById(rootView, id);
      if (cancelScreen == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.zniAppBar;
      AppBarLayout zniAppBar = ViewBindings.findChildViewById(rootView, id);
      if (zniAppBar == null) {
        break missingId;
      }

      id = R.id.zniFiltersViewPager;
      ViewPager2 zniFiltersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (zniFiltersViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top view is not a LinearLayout. It
      // runs only after all five lookups have succeeded.
      return new FragmentZniFiltersBinding((LinearLayout) rootView, cancelScreen, mainContent,
          tabLayout, zniAppBar, zniFiltersViewPager);
    }
    // Converts the failing id into its resource name for the message, for example a name ending in
    // id/zniFiltersViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
