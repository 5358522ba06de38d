/*
 * Binds the fragment_platforms layout, a LinearLayout root holding two tab items, a tab layout, a
 * recycler and a custom menu button view. Inflation through either inflate overload ends in bind,
 * which can also be given a root inflated elsewhere. bind looks up all five ids in a fixed order,
 * stopping at the first absent one and throwing with its resource name. A binding is built only
 * after every lookup returns a view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

public final class FragmentPlatformsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabItem competitionsTab;

  @NonNull
  public final TabItem contactsTab;

  /**
   * Found under the id platforms_recycler_view; the other fields spell their ids the same way as
   * the field names.
   */
  @NonNull
  public final RecyclerView platformsRecyclerView;

  /**
   * Custom view type from the app's presentation layer, found by the id selectPlatform and held
   * with its own type rather than as a plain View.
   */
  @NonNull
  public final RedesignMenuButtonView selectPlatform;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentPlatformsBinding(@NonNull LinearLayout rootView,
      @NonNull TabItem competitionsTab, @NonNull TabItem contactsTab,
      @NonNull RecyclerView platformsRecyclerView,
      @NonNull RedesignMenuButtonView selectPlatform, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.competitionsTab = competitionsTab;
    this.contactsTab = contactsTab;
    this.platformsRecyclerView = platformsRecyclerView;
    this.selectPlatform = selectPlatform;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params, and addView attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.fragment_platforms, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two tab items are looked up first, so a layout lacking competitionsTab throws naming it
    // before the recycler, menu button or tab layout are searched.
    missingId: {
      id = R.id.competitionsTab;
      TabItem competitionsTab = ViewBindings.findChildViewById(rootView, id);
      if (competitionsTab == null) {
        break missingId;
      }

      id = R.id.contactsTab;
      TabItem contactsTab = ViewBindings.findChildViewById(rootView, id);
      if (contactsTab == null) {
        break missingId;
      }

      id = R.id.platforms_recycler_view;
      RecyclerView platformsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (platformsRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectPlatform;
      RedesignMenuButtonView selectPlatform = ViewBindings.findChildViewById(rootView, id);
      if (selectPlatform == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already passed.
      return new FragmentPlatformsBinding((LinearLayout) rootView, competitionsTab, contactsTab,
          platformsRecyclerView, selectPlatform, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
