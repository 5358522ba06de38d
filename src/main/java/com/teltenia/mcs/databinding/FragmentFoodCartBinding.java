/*
 * Binds the views of the food cart layout, whose root is a SwipeRefreshLayout, into one object of
 * typed, non-null fields. Callers either inflate the layout through one of the inflate overloads
 * or hand an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by ID and stops at the first one that is absent. The object only holds references, so its
 * fields stay usable for as long as the inflated view tree is in use.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class FragmentFoodCartBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh, because bind uses the root itself for that field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NewDesignButtonView basketButton;

  @NonNull
  public final NewDesignButtonView basketDisabled;

  @NonNull
  public final NewDesignButtonView btnMinOrder;

  @NonNull
  public final NewDesignButtonView deleteButton;

  @NonNull
  public final CardView foodBottomDrawer;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCartPrice;

  @NonNull
  public final TextView tvCartPriceDisabled;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvOrderDate;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private FragmentFoodCartBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NewDesignButtonView basketButton, @NonNull NewDesignButtonView basketDisabled,
      @NonNull NewDesignButtonView btnMinOrder, @NonNull NewDesignButtonView deleteButton,
      @NonNull CardView foodBottomDrawer, @NonNull RecyclerView menuRv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull TextView tvCartPrice, @NonNull TextView tvCartPriceDisabled,
      @NonNull TextView tvMinOrder, @NonNull TextView tvOrderDate) {
    this.rootView = rootView;
    this.basketButton = basketButton;
    this.basketDisabled = basketDisabled;
    this.btnMinOrder = btnMinOrder;
    this.deleteButton = deleteButton;
    this.foodBottomDrawer = foodBottomDrawer;
    this.menuRv = menuRv;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvCartPrice = tvCartPrice;
    this.tvCartPriceDisabled = tvCartPriceDisabled;
    this.tvMinOrder = tvMinOrder;
    this.tvOrderDate = tvOrderDate;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentFoodCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // that root; the parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_food_cart, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodCartBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and the first null leaves this block, so only the first missing
    // view is reported; for example, if btnMinOrder and menuRv are both absent, the error names
    // btnMinOrder.
    missingId: {
      id = R.id.basketButton;
      NewDesignButtonView basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.basketDisabled;
      NewDesignButtonView basketDisabled = ViewBindings.findChildViewById(rootView, id);
      if (basketDisabled == null) {
        break missingId;
      }

      id = R.id.btnMinOrder;
      NewDesignButtonView btnMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnMinOrder == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      NewDesignButtonView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.food_bottom_drawer;
      CardView foodBottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (foodBottomDrawer == null) {
        break missingId;
      }

      id = R.id.menuRv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      // The root itself serves as this field, so there is no lookup; a root of any other type
      // fails here with a ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCartPrice;
      TextView tvCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartPrice == null) {
        break missingId;
      }

      id = R.id.tvCartPriceDisabled;
      TextView tvCartPriceDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvCartPriceDisabled == null) {
        break missingId;
      }

      id = R.id.tvMinOrder;
      TextView tvMinOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      return new FragmentFoodCartBinding((SwipeRefreshLayout) rootView, basketButton,
          basketDisabled, btnMinOrder, deleteButton, foodBottomDrawer, menuRv, swipeRefresh, title,
          tvCartPrice, tvCartPriceDisabled, tvMinOrder, tvOrderDate);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
