/*
 * Wraps the food single-category screen layout in one object of typed, non-null view references.
 * Both inflate methods create the view tree and pass it to bind, which looks up each required
 * child by id and throws on the first one it cannot find. The root view also serves as the refresh
 * container, and the two included sub-layouts are wrapped in their own binding objects.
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

public final class FragmentFoodSingleCategoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView categoryQuantity;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final IncFoodFooterBinding foodBottomDrawer;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final IncFoodHeaderBinding title;

  /**
   * The constructor is private, so an instance can only come from bind; each field is set once
   * here and is never reassigned.
   */
  private FragmentFoodSingleCategoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView categoryQuantity, @NonNull TextView categoryTitle,
      @NonNull IncFoodFooterBinding foodBottomDrawer, @NonNull RecyclerView menuRv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull IncFoodHeaderBinding title) {
    this.rootView = rootView;
    this.categoryQuantity = categoryQuantity;
    this.categoryTitle = categoryTitle;
    this.foodBottomDrawer = foodBottomDrawer;
    this.menuRv = menuRv;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodSingleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodSingleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true returns the parent rather than the new
    // view, and bind needs the new view. The parent still supplies layout params, and attaching is
    // done below only when asked.
    View root = inflater.inflate(R.layout.fragment_food_single_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodSingleCategoryBinding bind(@NonNull View rootView) {
    // The id is rewritten before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.categoryQuantity;
      TextView categoryQuantity = ViewBindings.findChildViewById(rootView, id);
      if (categoryQuantity == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.food_bottom_drawer;
      View foodBottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (foodBottomDrawer == null) {
        break missingId;
      }
      // The footer view was found, but this nested bind can still throw if a child inside the
      // footer is missing.
      IncFoodFooterBinding binding_foodBottomDrawer = IncFoodFooterBinding.bind(foodBottomDrawer);

      id = R.id.menuRv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      // The root itself is the refresh container, so this field and rootView refer to the same
      // object and no lookup can fail here. A root of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = androidx.media.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncFoodHeaderBinding binding_title = IncFoodHeaderBinding.bind(title);

      return new FragmentFoodSingleCategoryBinding((SwipeRefreshLayout) rootView, categoryQuantity,
          categoryTitle, binding_foodBottomDrawer, menuRv, swipeRefresh, binding_title);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
