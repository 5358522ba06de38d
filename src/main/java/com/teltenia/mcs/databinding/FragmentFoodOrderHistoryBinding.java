/*
 * Binds the food order history layout into one object of typed, non-null fields: four buttons, two
 * frame layouts, four text views, a nested scroll view, a RecyclerView and the SwipeRefreshLayout
 * root. Callers go through one of the inflate overloads or pass an inflated root to bind, and
 * every path ends in bind. bind looks up twelve child IDs in a fixed order and stops at the first
 * one that is absent. The root is not searched for; it is cast and stored both as rootView and as
 * swipeRefresh. Once built, the binding only hands out those views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentFoodOrderHistoryBinding implements ViewBinding {
  /**
   * Shares its object with swipeRefresh, and getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final Button btnCalendarClear;

  @NonNull
  public final Button btnOrderStatus;

  @NonNull
  public final Button btnOrderStatusClear;

  @NonNull
  public final FrameLayout deliveryFrame;

  @NonNull
  public final TextView etDeliveryDate;

  @NonNull
  public final TextView etStatus;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView orderListRv;

  @NonNull
  public final FrameLayout orderStatusFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNoItems;

  /**
   * Reached only from bind, once all twelve lookups have returned views, so no field is ever null.
   */
  private FragmentFoodOrderHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnCalendar, @NonNull Button btnCalendarClear, @NonNull Button btnOrderStatus,
      @NonNull Button btnOrderStatusClear, @NonNull FrameLayout deliveryFrame,
      @NonNull TextView etDeliveryDate, @NonNull TextView etStatus,
      @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView orderListRv,
      @NonNull FrameLayout orderStatusFrame, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnCalendarClear = btnCalendarClear;
    this.btnOrderStatus = btnOrderStatus;
    this.btnOrderStatusClear = btnOrderStatusClear;
    this.deliveryFrame = deliveryFrame;
    this.etDeliveryDate = etDeliveryDate;
    this.etStatus = etStatus;
    this.nestedScrollview = nestedScrollview;
    this.orderListRv = orderListRv;
    this.orderStatusFrame = orderStatusFrame;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root's layout_ attributes have
   * no container to be resolved against.
   */
  @NonNull
  public static FragmentFoodOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs; the parent, when
    // given, supplies only the layout parameters.
    View root = inflater.inflate(R.layout.fragment_food_order_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws here before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up below the root and breaks out on null, so the first
    // absent ID is the one reported; with etStatus and tvNoItems both missing, the error names
    // etStatus.
    missingId: {
      id = R.id.btnCalendar;
      Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnCalendarClear;
      Button btnCalendarClear = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarClear == null) {
        break missingId;
      }

      id = R.id.btnOrderStatus;
      Button btnOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderStatus == null) {
        break missingId;
      }

      id = R.id.btnOrderStatusClear;
      Button btnOrderStatusClear = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderStatusClear == null) {
        break missingId;
      }

      id = R.id.deliveryFrame;
      FrameLayout deliveryFrame = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFrame == null) {
        break missingId;
      }

      id = R.id.etDeliveryDate;
      TextView etDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryDate == null) {
        break missingId;
      }

      id = R.id.etStatus;
      TextView etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
        break missingId;
      }

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.orderListRv;
      RecyclerView orderListRv = ViewBindings.findChildViewById(rootView, id);
      if (orderListRv == null) {
        break missingId;
      }

      id = R.id.orderStatusFrame;
      FrameLayout orderStatusFrame = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusFrame == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup; a root that is not a
      // SwipeRefreshLayout throws a ClassCastException here, after the ten earlier lookups have
      // run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNoItems;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      return new FragmentFoodOrderHistoryBinding((SwipeRefreshLayout) rootView, btnCalendar,
          btnCalendarClear, btnOrderStatus, btnOrderStatusClear, deliveryFrame, etDeliveryDate,
          etStatus, nestedScrollview, orderListRv, orderStatusFrame, swipeRefresh, title, tvNoItems);
    }
    // Converts the failing ID to its resource name, so the message shows the layout entry instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a missing view means the
    // inflated layout lacks an ID this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
