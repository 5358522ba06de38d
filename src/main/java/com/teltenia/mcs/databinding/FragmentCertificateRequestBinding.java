/*
 * Gives typed access to the fragment_certificate_request layout. inflate builds the tree and calls
 * bind, which finds the TabLayout and the NonSwipeableViewPager by id and stores them with the
 * LinearLayout root. A missing child makes bind throw with that view's resource name, so a
 * returned binding always has both fields set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NonSwipeableViewPager;

public final class FragmentCertificateRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private FragmentCertificateRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTabs, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.tlTabs = tlTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_request, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateRequestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so it names the missing one on failure.
    int id;
    // Tabs are checked before the pager, so if both ids are absent the error names tl_tabs.
    missingId: {
      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentCertificateRequestBinding((LinearLayout) rootView, tlTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
