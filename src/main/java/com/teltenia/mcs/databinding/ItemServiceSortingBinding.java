/*
 * Binds the item_service_sorting layout: a HorizontalScrollView root with two ToggleButtons and a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind resolves the three
 * children in order, both toggles then the content layout, and throws a NullPointerException
 * naming the first missing id. A returned binding therefore always has every field set, with its
 * root cast to HorizontalScrollView.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemServiceSortingBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ToggleButton btnToggleAll;

  @NonNull
  public final ToggleButton btnToggleFavorite;

  @NonNull
  public final LinearLayout contentLayout;

  private ItemServiceSortingBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ToggleButton btnToggleAll, @NonNull ToggleButton btnToggleFavorite,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.btnToggleAll = btnToggleAll;
    this.btnToggleFavorite = btnToggleFavorite;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the scroll view rather than the parent; the parent,
    // when given, only supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSortingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findChildViewById searches below the root and not the root itself, so each of these ids must
    // belong to a descendant; when several are missing, the first in this order is the one
    // reported.
    missingId: {
      id = R.id.btn_toggle_all;
      ToggleButton btnToggleAll = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleAll == null) {
        break missingId;
      }

      id = R.id.btn_toggle_favorite;
      ToggleButton btnToggleFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleFavorite == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HorizontalScrollView, even after
      // all three lookups have succeeded.
      return new ItemServiceSortingBinding((HorizontalScrollView) rootView, btnToggleAll,
          btnToggleFavorite, contentLayout);
    }
    // The id left from the last lookup tried is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
