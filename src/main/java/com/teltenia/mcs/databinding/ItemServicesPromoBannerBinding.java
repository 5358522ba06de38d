/*
 * Wraps the item_services_promo_banner layout, whose FrameLayout root holds a single ViewPager2
 * for banners. The inflate overloads load the layout and pass its root to bind, which fetches the
 * pager by id and either returns the holder or throws with that id's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltenia.mcs.R;

public final class ItemServicesPromoBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 bannersViewPager;

  private ItemServicesPromoBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 bannersViewPager) {
    this.rootView = rootView;
    this.bannersViewPager = bannersViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesPromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesPromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is never left to the inflater; with attachToParent true the root is
    // added afterwards, so a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_services_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesPromoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banners_view_pager;
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      return new ItemServicesPromoBannerBinding((FrameLayout) rootView, bannersViewPager);
    }
    // Reached only when the pager lookup returned null; the id is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
