/*
 * Binds the item_services_favorite_popular layout: a RelativeLayout root with a FrameLayout, a
 * CircleShadowView, an ImageView and a TextView. inflate builds the tree and hands its root to
 * bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first missing id. A returned binding has all four child fields set and its root cast to
 * RelativeLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.ui.shadow_view.CircleShadowView;

public final class ItemServicesFavoritePopularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final CircleShadowView circleView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView title;

  private ItemServicesFavoritePopularBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout circleLayout, @NonNull CircleShadowView circleView,
      @NonNull ImageView iconImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.circleView = circleView;
    this.iconImageView = iconImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesFavoritePopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesFavoritePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false inflate returns the RelativeLayout root; the parent, if given, only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_services_favorite_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesFavoritePopularBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findChildViewById searches below the root and not the root itself, so every id here must
    // belong to a descendant.
    missingId: {
      id = R.id.circle_layout;
      FrameLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.circle_view;
      CircleShadowView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from androidx.media's R class rather than the
      // app's, so the layout's TextView must carry that same id for the lookup to succeed.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemServicesFavoritePopularBinding((RelativeLayout) rootView, circleLayout,
          circleView, iconImageView, title);
    }
    // Converts the last id tried into its resource name for the message, including the title id
    // taken from androidx.media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
