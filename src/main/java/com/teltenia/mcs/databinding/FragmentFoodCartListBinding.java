/*
 * Binds the cart list layout, a SwipeRefreshLayout holding a RecyclerView and a title text, into
 * one object of non-null fields. Both inflate overloads end in bind, which checks the two child
 * views in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentFoodCartListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  private FragmentFoodCartListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView cartRv, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cartRv = cartRv;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects; when
    // attachToParent is true, parent must be non-null, because it is added to by hand below.
    View root = inflater.inflate(R.layout.fragment_food_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodCartListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cartRv;
      RecyclerView cartRv = ViewBindings.findChildViewById(rootView, id);
      if (cartRv == null) {
        break missingId;
      }

      // There is no lookup here: the root is reused, so swipeRefresh and getRoot() return the same
      // view.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentFoodCartListBinding((SwipeRefreshLayout) rootView, cartRv, swipeRefresh,
          title);
    }
    // Reached only through a break, when id holds the ID that was last looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
