/*
 * Wraps the item_ppe_request layout, a LinearLayout root holding a SwipeLayout, a click area, a
 * progress bar, several text views, and a paired layout and text view for each of an actual and a
 * planned date of receipt. Both inflate overloads end in bind, which resolves all ten children by
 * id in a fixed order, so a binding is only ever built with every field set. The first id that
 * cannot be found stops the search and is reported in a NullPointerException, and no binding is
 * returned.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.teltenia.mcs.R;

public final class ItemPpeRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container and its text are separate fields and bind requires both, so a layout lacking
   * either one fails at bind time rather than at first use.
   */
  @NonNull
  public final LinearLayout actualDateOfReceiptLayout;

  @NonNull
  public final TextView actualDateOfReceiptTextView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout plannedDateOfReceiptLayout;

  @NonNull
  public final TextView plannedDateOfReceiptTextView;

  /**
   * Typed as the swipe library's SwipeLayout, so bind throws ClassCastException if the view
   * carrying this id has another class.
   */
  @NonNull
  public final SwipeLayout ppeRequestSwipeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requestNumberTextView;

  @NonNull
  public final TextView requestStateTextView;

  private ItemPpeRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actualDateOfReceiptLayout,
      @NonNull TextView actualDateOfReceiptTextView, @NonNull LinearLayout clickLayout,
      @NonNull TextView dateTextView, @NonNull LinearLayout plannedDateOfReceiptLayout,
      @NonNull TextView plannedDateOfReceiptTextView, @NonNull SwipeLayout ppeRequestSwipeLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView requestNumberTextView,
      @NonNull TextView requestStateTextView) {
    this.rootView = rootView;
    this.actualDateOfReceiptLayout = actualDateOfReceiptLayout;
    this.actualDateOfReceiptTextView = actualDateOfReceiptTextView;
    this.clickLayout = clickLayout;
    this.dateTextView = dateTextView;
    this.plannedDateOfReceiptLayout = plannedDateOfReceiptLayout;
    this.plannedDateOfReceiptTextView = plannedDateOfReceiptTextView;
    this.ppeRequestSwipeLayout = ppeRequestSwipeLayout;
    this.progressBar = progressBar;
    this.requestNumberTextView = requestNumberTextView;
    this.requestStateTextView = requestStateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ppe_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpeRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups sets id first, so a break out of this labeled block leaves id on the
    // missing view and skips the remaining lookups.
    missingId: {
      id = R.id.actualDateOfReceiptLayout;
      LinearLayout actualDateOfReceiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualDateOfReceiptLayout == null) {
        break missingId;
      }

      id = R.id.actualDateOfReceiptTextView;
      TextView actualDateOfReceiptTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualDateOfReceiptTextView == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.plannedDateOfReceiptLayout;
      LinearLayout plannedDateOfReceiptLayout = ViewBindings.findChildViewById(rootView, id);
      if (plannedDateOfReceiptLayout == null) {
        break missingId;
      }

      id = R.id.plannedDateOfReceiptTextView;
      TextView plannedDateOfReceiptTextView = ViewBindings.findChildViewById(rootView, id);
      if (plannedDateOfReceiptTextView == null) {
        break missingId;
      }

      // The resource id ppe_request_swipeLayout is spelled differently from the field
      // ppeRequestSwipeLayout, so renaming the id in the layout means updating this lookup too.
      id = R.id.ppe_request_swipeLayout;
      SwipeLayout ppeRequestSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppeRequestSwipeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestNumberTextView;
      TextView requestNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberTextView == null) {
        break missingId;
      }

      id = R.id.requestStateTextView;
      TextView requestStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStateTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by field
      // name; swapping two arguments of the same type, such as two TextViews, would still compile
      // but bind the wrong views.
      return new ItemPpeRequestBinding((LinearLayout) rootView, actualDateOfReceiptLayout,
          actualDateOfReceiptTextView, clickLayout, dateTextView, plannedDateOfReceiptLayout,
          plannedDateOfReceiptTextView, ppeRequestSwipeLayout, progressBar, requestNumberTextView,
          requestStateTextView);
    }
    // For example, if the first six lookups succeed and ppe_request_swipeLayout is absent, id
    // holds R.id.ppe_request_swipeLayout and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
