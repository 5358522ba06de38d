/*
 * Binds the order-history-details layout to typed view references. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each required child by ID
 * and passes them all to the private constructor. The root must be a SwipeRefreshLayout; it is
 * exposed through both getRoot and the swipeRefresh field. Callers get a fully populated instance
 * or an exception, never a partly bound one.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class FragmentFoodOrderHistoryDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the incoming view to this type, so
   * a layout with any other root fails with ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NewDesignButtonView btnCancelOrder;

  @NonNull
  public final NewDesignButtonView btnEditOrder;

  @NonNull
  public final NewDesignButtonView btnRate;

  @NonNull
  public final MaterialCardView cancellationReasonCardView;

  @NonNull
  public final TextView cartPayment;

  @NonNull
  public final TextView cartPaymentLabel;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialCardView rateOrderCardView;

  @NonNull
  public final MaterialCardView ratedOrderCardView;

  @NonNull
  public final RecyclerView ratesRv;

  @NonNull
  public final RecyclerView ratingRv;

  @NonNull
  public final RecyclerView rvPricesRv;

  @NonNull
  public final ImageView statusIconIv;

  /**
   * Not found by ID lookup: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvCancelCause;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostLabel;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberLabel;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * it only stores references and validates nothing itself.
   */
  private FragmentFoodOrderHistoryDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NewDesignButtonView btnCancelOrder, @NonNull NewDesignButtonView btnEditOrder,
      @NonNull NewDesignButtonView btnRate, @NonNull MaterialCardView cancellationReasonCardView,
      @NonNull TextView cartPayment, @NonNull TextView cartPaymentLabel,
      @NonNull RecyclerView menuRv, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton payButton, @NonNull MaterialCardView rateOrderCardView,
      @NonNull MaterialCardView ratedOrderCardView, @NonNull RecyclerView ratesRv,
      @NonNull RecyclerView ratingRv, @NonNull RecyclerView rvPricesRv,
      @NonNull ImageView statusIconIv, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView title, @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvCancelCause, @NonNull TextView tvComment, @NonNull TextView tvCommentLabel,
      @NonNull TextView tvCost, @NonNull TextView tvCostLabel, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberLabel,
      @NonNull TextView tvPayment, @NonNull TextView tvPaymentLabel,
      @NonNull TextView tvPaymentStatus) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnEditOrder = btnEditOrder;
    this.btnRate = btnRate;
    this.cancellationReasonCardView = cancellationReasonCardView;
    this.cartPayment = cartPayment;
    this.cartPaymentLabel = cartPaymentLabel;
    this.menuRv = menuRv;
    this.nestedScrollView = nestedScrollView;
    this.payButton = payButton;
    this.rateOrderCardView = rateOrderCardView;
    this.ratedOrderCardView = ratedOrderCardView;
    this.ratesRv = ratesRv;
    this.ratingRv = ratingRv;
    this.rvPricesRv = rvPricesRv;
    this.statusIconIv = statusIconIv;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvCancelCause = tvCancelCause;
    this.tvComment = tvComment;
    this.tvCommentLabel = tvCommentLabel;
    this.tvCost = tvCost;
    this.tvCostLabel = tvCostLabel;
    this.tvOrder = tvOrder;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberLabel = tvOrderNumberLabel;
    this.tvPayment = tvPayment;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  /**
   * Satisfies the ViewBinding contract by returning the root stored at construction, the same
   * instance as swipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root is not added to any container and the
   * caller must place it itself.
   */
  @NonNull
  public static FragmentFoodOrderHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentFoodOrderHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always attachToRoot=false, so the inflater returns the layout's own root
    // rather than parent and can use parent to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_food_order_history_details, parent, false);
    // Attaching by hand keeps root, not parent, as the view handed to bind; with attachToParent
    // true and parent null this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached before bind runs, so if a child is missing, bind throws with
    // the view still added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as its root is a SwipeRefreshLayout
   * and every ID below exists among its descendants.
   */
  @NonNull
  public static FragmentFoodOrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one that is missing.
    int id;
    // id lives outside the labeled block and is assigned before each lookup. After a break it
    // therefore still holds the ID whose search failed, which the error message below relies on.
    missingId: {
      id = R.id.btnCancelOrder;
      // findChildViewById searches below the root and returns null when no view has this ID. The
      // generic result is cast on assignment, so a view of the wrong class under this ID throws
      // ClassCastException here instead of breaking out.
      NewDesignButtonView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnEditOrder;
      // Lookups run in this fixed order, so only the first missing ID is reported. Example:
      // btnCancelOrder is found but btnEditOrder and btnRate are both absent. The block exits here
      // with id equal to R.id.btnEditOrder, and btnRate is never searched.
      NewDesignButtonView btnEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOrder == null) {
        break missingId;
      }

      id = R.id.btnRate;
      NewDesignButtonView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.cancellationReasonCardView;
      MaterialCardView cancellationReasonCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasonCardView == null) {
        break missingId;
      }

      id = R.id.cartPayment;
      TextView cartPayment = ViewBindings.findChildViewById(rootView, id);
      if (cartPayment == null) {
        break missingId;
      }

      id = R.id.cartPaymentLabel;
      TextView cartPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartPaymentLabel == null) {
        break missingId;
      }

      id = R.id.menuRv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.rateOrderCardView;
      MaterialCardView rateOrderCardView = ViewBindings.findChildViewById(rootView, id);
      if (rateOrderCardView == null) {
        break missingId;
      }

      id = R.id.ratedOrderCardView;
      MaterialCardView ratedOrderCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratedOrderCardView == null) {
        break missingId;
      }

      id = R.id.ratesRv;
      RecyclerView ratesRv = ViewBindings.findChildViewById(rootView, id);
      if (ratesRv == null) {
        break missingId;
      }

      id = R.id.ratingRv;
      RecyclerView ratingRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingRv == null) {
        break missingId;
      }

      id = R.id.rvPricesRv;
      RecyclerView rvPricesRv = ViewBindings.findChildViewById(rootView, id);
      if (rvPricesRv == null) {
        break missingId;
      }

      id = R.id.statusIconIv;
      ImageView statusIconIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIconIv == null) {
        break missingId;
      }

      // The root is reused, not searched for, because findChildViewById looks only at the root's
      // descendants; a root of another type fails this cast.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvCancelCause;
      TextView tvCancelCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCause == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentLabel;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostLabel;
      TextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberLabel;
      TextView tvOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentLabel;
      TextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView and also
      // passed as swipeRefresh, so both fields hold one object.
      return new FragmentFoodOrderHistoryDetailsBinding((SwipeRefreshLayout) rootView,
          btnCancelOrder, btnEditOrder, btnRate, cancellationReasonCardView, cartPayment,
          cartPaymentLabel, menuRv, nestedScrollView, payButton, rateOrderCardView,
          ratedOrderCardView, ratesRv, ratingRv, rvPricesRv, statusIconIv, swipeRefresh, title,
          tvAddress, tvAddressLabel, tvCancelCause, tvComment, tvCommentLabel, tvCost, tvCostLabel,
          tvOrder, tvOrderNumber, tvOrderNumberLabel, tvPayment, tvPaymentLabel, tvPaymentStatus);
    }
    // Reachable only through a break. getResourceName turns the failing ID into its full
    // package:type/entry name, and itself throws Resources.NotFoundException if the ID has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch block. In the example above, the message ends with the
    // resource name of btnEditOrder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
