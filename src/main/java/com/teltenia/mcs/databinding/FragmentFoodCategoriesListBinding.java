/*
 * Binds the food categories list layout into one object whose fields mix plain views with two
 * nested bindings, one for an included footer and one for a header. bind looks up the children in
 * a fixed order. For each included part it hands the found view to that layout's own bind and
 * keeps the resulting binding instead of the raw view. The root also serves as swipeRefresh, and
 * the first missing ID ends the lookup with a NullPointerException that names it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

public final class FragmentFoodCategoriesListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final RedesignMenuButtonView dateButton;

  /**
   * Holds the nested binding built from the view found under the food_bottom_drawer ID, not the
   * view itself.
   */
  @NonNull
  public final IncFoodFooterBinding foodBottomDrawer;

  @NonNull
  public final RedesignMenuButtonView mealButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Like foodBottomDrawer, this is a nested binding built from the view found under the title ID.
   */
  @NonNull
  public final IncFoodHeaderBinding title;

  private FragmentFoodCategoriesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView categoriesRv, @NonNull RedesignMenuButtonView dateButton,
      @NonNull IncFoodFooterBinding foodBottomDrawer, @NonNull RedesignMenuButtonView mealButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull IncFoodHeaderBinding title) {
    this.rootView = rootView;
    this.categoriesRv = categoriesRv;
    this.dateButton = dateButton;
    this.foodBottomDrawer = foodBottomDrawer;
    this.mealButton = mealButton;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because bind needs the root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_food_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodCategoriesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoriesRv;
      RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRv == null) {
        break missingId;
      }

      id = R.id.dateButton;
      RedesignMenuButtonView dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.food_bottom_drawer;
      View foodBottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (foodBottomDrawer == null) {
        break missingId;
      }
      // Runs before mealButton is checked, so any failure inside the footer's bind surfaces ahead
      // of a missing-mealButton error.
      IncFoodFooterBinding binding_foodBottomDrawer = IncFoodFooterBinding.bind(foodBottomDrawer);

      id = R.id.mealButton;
      RedesignMenuButtonView mealButton = ViewBindings.findChildViewById(rootView, id);
      if (mealButton == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = androidx.media.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The header's bind receives the found view as its own root; this method only checks that
      // the view is present.
      IncFoodHeaderBinding binding_title = IncFoodHeaderBinding.bind(title);

      return new FragmentFoodCategoriesListBinding((SwipeRefreshLayout) rootView, categoriesRv,
          dateButton, binding_foodBottomDrawer, mealButton, swipeRefresh, binding_title);
    }
    // id still holds the ID whose lookup returned null, because each step sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
