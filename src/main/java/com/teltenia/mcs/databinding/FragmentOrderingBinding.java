/*
 * Holds typed references to the views of the fragment_ordering layout, whose root is a
 * SwipeRefreshLayout. The two inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up every required child by id in a fixed order and hands them all to
 * the private constructor. If any lookup returns null, bind stops at that first miss and throws a
 * NullPointerException naming its resource, so a finished binding never holds a null field. All
 * fields are final and set once, so a binding always reflects the one tree it was bound to.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

/**
 * Each instance is tied to a single inflated tree; calling inflate or bind again makes a new
 * instance rather than updating this one.
 */
public final class FragmentOrderingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in
   * swipeRefreshLayout too, so both fields always refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Every public field is non-null once constructed, because bind passes the constructor only
   * views it has already checked against null.
   */
  @NonNull
  public final RecyclerView autoBenefitsRV;

  @NonNull
  public final TextView availablePvzp;

  @NonNull
  public final ProgressBar beforeCommentProgressBar;

  @NonNull
  public final TextView choosePaymentTypeTV;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView costTitle;

  @NonNull
  public final RedesignMenuButtonView deliveryLocationBtn;

  @NonNull
  public final RedesignMenuButtonView deliveryTimeBtn;

  /**
   * The five divider fields are typed as plain View, so only View members are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RadioButton firstPaymentType;

  @NonNull
  public final TextView firstToPay;

  @NonNull
  public final NewDesignButtonView makeOrderBtn;

  @NonNull
  public final MaterialCardView orderContentCardView;

  @NonNull
  public final RecyclerView orderContentRV;

  @NonNull
  public final TextView orderDateTime;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberTitle;

  @NonNull
  public final TextView overall;

  @NonNull
  public final TextView overallInCard;

  @NonNull
  public final TextView overallInCardTitle;

  @NonNull
  public final TextView overallTitle;

  @NonNull
  public final ProgressBar paymentTypeProgressBar;

  /**
   * The three payment RadioButtons are found by their own ids from the root in bind, not read out
   * of this group, so each field refers to its view independently of the group's child order.
   */
  @NonNull
  public final RadioGroup paymentTypesRadioGroup;

  @NonNull
  public final CheckBox pvzpCheckBox;

  @NonNull
  public final ProgressBar pvzpProgressBar;

  @NonNull
  public final TextView pvzpTitle;

  @NonNull
  public final TextView pvzpUsed;

  @NonNull
  public final RecyclerView quantitativeBenefitsRV;

  @NonNull
  public final SwitchCompat quantitativeBenefitsSwitch;

  @NonNull
  public final ProgressBar quantitativeProgressBar;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final RadioButton secondPaymentType;

  @NonNull
  public final TextView secondToPay;

  /**
   * Not a looked-up child: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RadioButton thirdPaymentType;

  @NonNull
  public final TextView thirdToPay;

  /**
   * Private so that instances come only from bind, which null-checks every argument first;
   * parameters follow the same order as the fields.
   */
  private FragmentOrderingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView autoBenefitsRV, @NonNull TextView availablePvzp,
      @NonNull ProgressBar beforeCommentProgressBar, @NonNull TextView choosePaymentTypeTV,
      @NonNull TextInputEditText commentEditText, @NonNull TextInputLayout commentLayout,
      @NonNull TextView cost, @NonNull TextView costTitle,
      @NonNull RedesignMenuButtonView deliveryLocationBtn,
      @NonNull RedesignMenuButtonView deliveryTimeBtn, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull TextView errorMsg, @NonNull RadioButton firstPaymentType,
      @NonNull TextView firstToPay, @NonNull NewDesignButtonView makeOrderBtn,
      @NonNull MaterialCardView orderContentCardView, @NonNull RecyclerView orderContentRV,
      @NonNull TextView orderDateTime, @NonNull TextView orderNumber,
      @NonNull TextView orderNumberTitle, @NonNull TextView overall,
      @NonNull TextView overallInCard, @NonNull TextView overallInCardTitle,
      @NonNull TextView overallTitle, @NonNull ProgressBar paymentTypeProgressBar,
      @NonNull RadioGroup paymentTypesRadioGroup, @NonNull CheckBox pvzpCheckBox,
      @NonNull ProgressBar pvzpProgressBar, @NonNull TextView pvzpTitle,
      @NonNull TextView pvzpUsed, @NonNull RecyclerView quantitativeBenefitsRV,
      @NonNull SwitchCompat quantitativeBenefitsSwitch,
      @NonNull ProgressBar quantitativeProgressBar,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull NestedScrollView rootScrollView,
      @NonNull RadioButton secondPaymentType, @NonNull TextView secondToPay,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RadioButton thirdPaymentType,
      @NonNull TextView thirdToPay) {
    this.rootView = rootView;
    this.autoBenefitsRV = autoBenefitsRV;
    this.availablePvzp = availablePvzp;
    this.beforeCommentProgressBar = beforeCommentProgressBar;
    this.choosePaymentTypeTV = choosePaymentTypeTV;
    this.commentEditText = commentEditText;
    this.commentLayout = commentLayout;
    this.cost = cost;
    this.costTitle = costTitle;
    this.deliveryLocationBtn = deliveryLocationBtn;
    this.deliveryTimeBtn = deliveryTimeBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.errorMsg = errorMsg;
    this.firstPaymentType = firstPaymentType;
    this.firstToPay = firstToPay;
    this.makeOrderBtn = makeOrderBtn;
    this.orderContentCardView = orderContentCardView;
    this.orderContentRV = orderContentRV;
    this.orderDateTime = orderDateTime;
    this.orderNumber = orderNumber;
    this.orderNumberTitle = orderNumberTitle;
    this.overall = overall;
    this.overallInCard = overallInCard;
    this.overallInCardTitle = overallInCardTitle;
    this.overallTitle = overallTitle;
    this.paymentTypeProgressBar = paymentTypeProgressBar;
    this.paymentTypesRadioGroup = paymentTypesRadioGroup;
    this.pvzpCheckBox = pvzpCheckBox;
    this.pvzpProgressBar = pvzpProgressBar;
    this.pvzpTitle = pvzpTitle;
    this.pvzpUsed = pvzpUsed;
    this.quantitativeBenefitsRV = quantitativeBenefitsRV;
    this.quantitativeBenefitsSwitch = quantitativeBenefitsSwitch;
    this.quantitativeProgressBar = quantitativeProgressBar;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rootScrollView = rootScrollView;
    this.secondPaymentType = secondPaymentType;
    this.secondToPay = secondToPay;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdPaymentType = thirdPaymentType;
    this.thirdToPay = thirdToPay;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the SwipeRefreshLayout
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller is left to attach it.
   */
  @NonNull
  public static FragmentOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params are generated for it,
   * while attaching is done by hand below; that way the returned root is the layout's own root,
   * not the parent that LayoutInflater would return when attaching itself.
   */
  @NonNull
  public static FragmentOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ordering, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root itself, even when that root was just added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, provided its root is a SwipeRefreshLayout and it
   * contains every required id with a view of the declared class; a view of another class under
   * one of these ids fails the cast at its assignment.
   */
  @NonNull
  public static FragmentOrderingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break out to the one shared error path below
    // instead of repeating the throw after every check; getting through the whole block returns
    // from inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; for example, if both cost and errorMsg are absent, the message names
      // cost.
      id = R.id.autoBenefitsRV;
      RecyclerView autoBenefitsRV = ViewBindings.findChildViewById(rootView, id);
      if (autoBenefitsRV == null) {
        break missingId;
      }

      id = R.id.availablePvzp;
      TextView availablePvzp = ViewBindings.findChildViewById(rootView, id);
      if (availablePvzp == null) {
        break missingId;
      }

      id = R.id.beforeCommentProgressBar;
      ProgressBar beforeCommentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (beforeCommentProgressBar == null) {
        break missingId;
      }

      id = R.id.choosePaymentTypeTV;
      TextView choosePaymentTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentTypeTV == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.costTitle;
      TextView costTitle = ViewBindings.findChildViewById(rootView, id);
      if (costTitle == null) {
        break missingId;
      }

      id = R.id.deliveryLocationBtn;
      RedesignMenuButtonView deliveryLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLocationBtn == null) {
        break missingId;
      }

      id = R.id.deliveryTimeBtn;
      RedesignMenuButtonView deliveryTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeBtn == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.firstPaymentType;
      RadioButton firstPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentType == null) {
        break missingId;
      }

      id = R.id.firstToPay;
      TextView firstToPay = ViewBindings.findChildViewById(rootView, id);
      if (firstToPay == null) {
        break missingId;
      }

      id = R.id.makeOrderBtn;
      NewDesignButtonView makeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderBtn == null) {
        break missingId;
      }

      id = R.id.orderContentCardView;
      MaterialCardView orderContentCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderContentCardView == null) {
        break missingId;
      }

      id = R.id.orderContentRV;
      RecyclerView orderContentRV = ViewBindings.findChildViewById(rootView, id);
      if (orderContentRV == null) {
        break missingId;
      }

      id = R.id.orderDateTime;
      TextView orderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTime == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberTitle;
      TextView orderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.overall;
      TextView overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.overallInCard;
      TextView overallInCard = ViewBindings.findChildViewById(rootView, id);
      if (overallInCard == null) {
        break missingId;
      }

      id = R.id.overallInCardTitle;
      TextView overallInCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (overallInCardTitle == null) {
        break missingId;
      }

      id = R.id.overallTitle;
      TextView overallTitle = ViewBindings.findChildViewById(rootView, id);
      if (overallTitle == null) {
        break missingId;
      }

      id = R.id.paymentTypeProgressBar;
      ProgressBar paymentTypeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeProgressBar == null) {
        break missingId;
      }

      id = R.id.paymentTypesRadioGroup;
      RadioGroup paymentTypesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypesRadioGroup == null) {
        break missingId;
      }

      id = R.id.pvzpCheckBox;
      CheckBox pvzpCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pvzpCheckBox == null) {
        break missingId;
      }

      id = R.id.pvzpProgressBar;
      ProgressBar pvzpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pvzpProgressBar == null) {
        break missingId;
      }

      id = R.id.pvzpTitle;
      TextView pvzpTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvzpTitle == null) {
        break missingId;
      }

      id = R.id.pvzpUsed;
      TextView pvzpUsed = ViewBindings.findChildViewById(rootView, id);
      if (pvzpUsed == null) {
        break missingId;
      }

      id = R.id.quantitativeBenefitsRV;
      RecyclerView quantitativeBenefitsRV = ViewBindings.findChildViewById(rootView, id);
      if (quantitativeBenefitsRV == null) {
        break missingId;
      }

      id = R.id.quantitativeBenefitsSwitch;
      SwitchCompat quantitativeBenefitsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (quantitativeBenefitsSwitch == null) {
        break missingId;
      }

      id = R.id.quantitativeProgressBar;
      ProgressBar quantitativeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (quantitativeProgressBar == null) {
        break missingId;
      }

      // Despite the root prefix, this and rootScrollView are children found by id, not the
      // binding's root, which is the SwipeRefreshLayout.
      id = R.id.rootConstraintLayout;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.secondPaymentType;
      RadioButton secondPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (secondPaymentType == null) {
        break missingId;
      }

      id = R.id.secondToPay;
      TextView secondToPay = ViewBindings.findChildViewById(rootView, id);
      if (secondToPay == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another class throws
      // ClassCastException, and only after the 41 lookups above have succeeded; id is left
      // unchanged and this step never reaches the missing-view path.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.thirdPaymentType;
      RadioButton thirdPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (thirdPaymentType == null) {
        break missingId;
      }

      id = R.id.thirdToPay;
      TextView thirdToPay = ViewBindings.findChildViewById(rootView, id);
      if (thirdToPay == null) {
        break missingId;
      }

      // Reached only when all 43 lookups have succeeded; the root is cast again for rootView,
      // giving the same object as swipeRefreshLayout.
      return new FragmentOrderingBinding((SwipeRefreshLayout) rootView, autoBenefitsRV,
          availablePvzp, beforeCommentProgressBar, choosePaymentTypeTV, commentEditText,
          commentLayout, cost, costTitle, deliveryLocationBtn, deliveryTimeBtn, divider1, divider2,
          divider3, divider4, divider5, errorMsg, firstPaymentType, firstToPay, makeOrderBtn,
          orderContentCardView, orderContentRV, orderDateTime, orderNumber, orderNumberTitle,
          overall, overallInCard, overallInCardTitle, overallTitle, paymentTypeProgressBar,
          paymentTypesRadioGroup, pvzpCheckBox, pvzpProgressBar, pvzpTitle, pvzpUsed,
          quantitativeBenefitsRV, quantitativeBenefitsSwitch, quantitativeProgressBar,
          rootConstraintLayout, rootScrollView, secondPaymentType, secondToPay, swipeRefreshLayout,
          thirdPaymentType, thirdToPay);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause; the message is
    // the only indication of which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
