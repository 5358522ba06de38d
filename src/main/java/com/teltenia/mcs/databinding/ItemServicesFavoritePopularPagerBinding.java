/*
 * Holds typed references to the views of the item_services_favorite_popular_pager layout: a
 * LinearLayout root with a RecyclerView, a TabLayout and an error TextView. Either inflate
 * overload loads the layout and hands the root to bind. bind looks each child up by id in a fixed
 * order and builds the holder only when all three are found; otherwise it throws, naming the first
 * missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.tab_layout.TabLayout;
import com.teltenia.mcs.R;

public final class ItemServicesFavoritePopularPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvError;

  private ItemServicesFavoritePopularPagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFavorites, @NonNull TabLayout tabLayout, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rvFavorites = rvFavorites;
    this.tabLayout = tabLayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesFavoritePopularPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesFavoritePopularPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // false here. When attachment is asked for, it is done by hand below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_services_favorite_popular_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesFavoritePopularPagerBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found; for
    // example, a layout lacking tv_error gets past the first two lookups and reports tv_error.
    int id;
    missingId: {
      id = R.id.rv_favorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ItemServicesFavoritePopularPagerBinding((LinearLayout) rootView, rvFavorites,
          tabLayout, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
