/*
 * Binds the fragment_zni_main layout: its NestedScrollView root, which also fills the
 * nestedScrollView field, plus a TabLayout and a ViewPager2 found by id. inflate feeds bind, which
 * throws and names the first absent view rather than returning a partial binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teltenia.mcs.R;

public final class FragmentZniMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as the root, because bind assigns it from rootView itself rather than from a
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TabLayout zniTabLayout;

  @NonNull
  public final ViewPager2 zniViewPager;

  private FragmentZniMainBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TabLayout zniTabLayout,
      @NonNull ViewPager2 zniViewPager) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.zniTabLayout = zniTabLayout;
    this.zniViewPager = zniViewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZniMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZniMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the NestedScrollView root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_zni_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZniMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException even when both children exist.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.zniTabLayout;
      TabLayout zniTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (zniTabLayout == null) {
        break missingId;
      }

      id = R.id.zniViewPager;
      ViewPager2 zniViewPager = ViewBindings.findChildViewById(rootView, id);
      if (zniViewPager == null) {
        break missingId;
      }

      return new FragmentZniMainBinding((NestedScrollView) rootView, nestedScrollView, zniTabLayout,
          zniViewPager);
    }
    // id is whichever lookup returned null, either zniTabLayout or zniViewPager, and it is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
