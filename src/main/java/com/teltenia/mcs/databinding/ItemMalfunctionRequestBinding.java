/*
 * Binds the item_malfunction_request layout, whose root is a CardView, to a holder with eleven
 * typed child views: nine TextViews, a MaterialDivider and a constraint Barrier. The inflate
 * overloads create the tree and pass it to bind. bind looks up the children one by one in
 * alphabetical order of their IDs, then either builds the holder or throws, naming the first ID
 * with no matching view. Every reference is final and belongs to the tree returned by getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class ItemMalfunctionRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final TextView requestEquipment;

  @NonNull
  public final TextView requestId;

  @NonNull
  public final TextView requestResponsibilityArea;

  @NonNull
  public final TextView requestSecondDate;

  @NonNull
  public final TextView requestSecondDateTitle;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final TextView requestUnit;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing. bind
   * still requires it to be present, so a layout without top_barrier fails to bind.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private ItemMalfunctionRequestBinding(@NonNull CardView rootView,
      @NonNull MaterialDivider divider, @NonNull TextView requestDate,
      @NonNull TextView requestEquipment, @NonNull TextView requestId,
      @NonNull TextView requestResponsibilityArea, @NonNull TextView requestSecondDate,
      @NonNull TextView requestSecondDateTitle, @NonNull TextView requestStatus,
      @NonNull TextView requestText, @NonNull TextView requestUnit, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.divider = divider;
    this.requestDate = requestDate;
    this.requestEquipment = requestEquipment;
    this.requestId = requestId;
    this.requestResponsibilityArea = requestResponsibilityArea;
    this.requestSecondDate = requestSecondDate;
    this.requestSecondDateTitle = requestSecondDateTitle;
    this.requestStatus = requestStatus;
    this.requestText = requestText;
    this.requestUnit = requestUnit;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMalfunctionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMalfunctionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still contributes layout
    // parameters, and addView below does the attaching only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_malfunction_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMalfunctionRequestBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Views found earlier in the block are discarded along with the failed attempt.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.request_date;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.request_equipment;
      TextView requestEquipment = ViewBindings.findChildViewById(rootView, id);
      if (requestEquipment == null) {
        break missingId;
      }

      id = R.id.request_id;
      TextView requestId = ViewBindings.findChildViewById(rootView, id);
      if (requestId == null) {
        break missingId;
      }

      id = R.id.request_responsibility_area;
      TextView requestResponsibilityArea = ViewBindings.findChildViewById(rootView, id);
      if (requestResponsibilityArea == null) {
        break missingId;
      }

      id = R.id.request_second_date;
      TextView requestSecondDate = ViewBindings.findChildViewById(rootView, id);
      if (requestSecondDate == null) {
        break missingId;
      }

      id = R.id.request_second_date_title;
      TextView requestSecondDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestSecondDateTitle == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.request_text;
      TextView requestText = ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      id = R.id.request_unit;
      TextView requestUnit = ViewBindings.findChildViewById(rootView, id);
      if (requestUnit == null) {
        break missingId;
      }

      // This is the last lookup, so a missing top_barrier is reported only when all ten views
      // before it were found.
      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise a ClassCastException
      // replaces the missing-view error.
      return new ItemMalfunctionRequestBinding((CardView) rootView, divider, requestDate,
          requestEquipment, requestId, requestResponsibilityArea, requestSecondDate,
          requestSecondDateTitle, requestStatus, requestText, requestUnit, topBarrier);
    }
    // Only one ID is ever reported. If request_status and request_unit are both absent, the chain
    // breaks at request_status, and request_unit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
