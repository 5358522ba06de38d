/*
 * Wraps the fragment_services_banner layout: a CardView root containing a ConstraintLayout and a
 * banner ImageView. inflate builds the tree and forwards its root to bind. bind finds both
 * children by id and returns a binding that keeps them with the root. If either is absent, it
 * throws a NullPointerException naming the first one that could not be found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentServicesBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bannerMainLayout;

  @NonNull
  public final ImageView ivBanner;

  private FragmentServicesBannerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bannerMainLayout, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.bannerMainLayout = bannerMainLayout;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner_main_layout;
      // The search covers the whole subtree under rootView, so the image is found by id whether or
      // not it sits inside bannerMainLayout.
      ConstraintLayout bannerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerMainLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // rootView is cast to CardView only after both children are found. A root of another class
      // fails here with ClassCastException instead of the NullPointerException below.
      return new FragmentServicesBannerBinding((CardView) rootView, bannerMainLayout, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
