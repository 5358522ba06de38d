/*
 * Binds the business trip detail layout's views to typed final fields so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then call bind. A caller can also hand an already inflated
 * tree straight to bind. bind looks up the twenty-four child views by id in a fixed order and
 * builds the object only when every one is found; the first absent id becomes the message of a
 * NullPointerException. The root is kept as a ScrollView and returned by getRoot, so the layout's
 * top element must be a ScrollView for the cast in bind to succeed.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so one
 * binding always refers to the views of a single inflated tree.
 */
public final class FragmentBusinessTripDetailedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ScrollView type instead of plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btActivityTypeTextView;

  @NonNull
  public final TextView btApplicationRejectReasonTextView;

  @NonNull
  public final TextView btApplicationRejectReasonTitleTextView;

  @NonNull
  public final TextView btApplicationStatusTextView;

  @NonNull
  public final TextView btAuthorsCityTextView;

  @NonNull
  public final TextView btCompanyNameTextView;

  /**
   * A LinearLayout container, not a text view; the binding only holds the reference and adds no
   * children to it.
   */
  @NonNull
  public final LinearLayout btCosts;

  @NonNull
  public final TextView btDailyExpensesTotalTextView;

  @NonNull
  public final TextView btDeclineOrCancelTextView;

  @NonNull
  public final TextView btDelayReasonTextView;

  @NonNull
  public final TextView btDepartmentNameTextView;

  @NonNull
  public final TextView btDepartmentNumberTextView;

  @NonNull
  public final TextView btEmployeeNameFulltextView;

  @NonNull
  public final TextView btEmployeeNameTextView;

  @NonNull
  public final ImageView btEmployeePicImageView;

  @NonNull
  public final TextView btEmployeePositionTextView;

  /**
   * A ProgressBar held next to the employee picture and name fields; the binding sets no
   * visibility on it.
   */
  @NonNull
  public final ProgressBar btEmployeeProgressBar;

  @NonNull
  public final TextView btHolidaysJustificationTextView;

  /**
   * Typed as a RelativeLayout, not a Button, so only View and ViewGroup methods such as click
   * listeners are available on it.
   */
  @NonNull
  public final RelativeLayout btProfileButton;

  @NonNull
  public final TextView btTotalTextView;

  @NonNull
  public final TextView btTripAimTextView;

  @NonNull
  public final TextView btTripDatesTextView;

  /**
   * Another LinearLayout container, held as found in the layout with no children added by the
   * binding.
   */
  @NonNull
  public final LinearLayout btTripPointLayout;

  /**
   * The only Button in this binding; the name is kept exactly as the layout id so the field
   * matches R.id.btnAprove.
   */
  @NonNull
  public final Button btnAprove;

  /**
   * Parameters follow the same order as the lookups in bind. Most of them are TextView, so
   * swapping two of them still compiles but silently binds the wrong views.
   */
  private FragmentBusinessTripDetailedBinding(@NonNull ScrollView rootView,
      @NonNull TextView btActivityTypeTextView, @NonNull TextView btApplicationRejectReasonTextView,
      @NonNull TextView btApplicationRejectReasonTitleTextView,
      @NonNull TextView btApplicationStatusTextView, @NonNull TextView btAuthorsCityTextView,
      @NonNull TextView btCompanyNameTextView, @NonNull LinearLayout btCosts,
      @NonNull TextView btDailyExpensesTotalTextView, @NonNull TextView btDeclineOrCancelTextView,
      @NonNull TextView btDelayReasonTextView, @NonNull TextView btDepartmentNameTextView,
      @NonNull TextView btDepartmentNumberTextView, @NonNull TextView btEmployeeNameFulltextView,
      @NonNull TextView btEmployeeNameTextView, @NonNull ImageView btEmployeePicImageView,
      @NonNull TextView btEmployeePositionTextView, @NonNull ProgressBar btEmployeeProgressBar,
      @NonNull TextView btHolidaysJustificationTextView, @NonNull RelativeLayout btProfileButton,
      @NonNull TextView btTotalTextView, @NonNull TextView btTripAimTextView,
      @NonNull TextView btTripDatesTextView, @NonNull LinearLayout btTripPointLayout,
      @NonNull Button btnAprove) {
    this.rootView = rootView;
    this.btActivityTypeTextView = btActivityTypeTextView;
    this.btApplicationRejectReasonTextView = btApplicationRejectReasonTextView;
    this.btApplicationRejectReasonTitleTextView = btApplicationRejectReasonTitleTextView;
    this.btApplicationStatusTextView = btApplicationStatusTextView;
    this.btAuthorsCityTextView = btAuthorsCityTextView;
    this.btCompanyNameTextView = btCompanyNameTextView;
    this.btCosts = btCosts;
    this.btDailyExpensesTotalTextView = btDailyExpensesTotalTextView;
    this.btDeclineOrCancelTextView = btDeclineOrCancelTextView;
    this.btDelayReasonTextView = btDelayReasonTextView;
    this.btDepartmentNameTextView = btDepartmentNameTextView;
    this.btDepartmentNumberTextView = btDepartmentNumberTextView;
    this.btEmployeeNameFulltextView = btEmployeeNameFulltextView;
    this.btEmployeeNameTextView = btEmployeeNameTextView;
    this.btEmployeePicImageView = btEmployeePicImageView;
    this.btEmployeePositionTextView = btEmployeePositionTextView;
    this.btEmployeeProgressBar = btEmployeeProgressBar;
    this.btHolidaysJustificationTextView = btHolidaysJustificationTextView;
    this.btProfileButton = btProfileButton;
    this.btTotalTextView = btTotalTextView;
    this.btTripAimTextView = btTripAimTextView;
    this.btTripDatesTextView = btTripDatesTextView;
    this.btTripPointLayout = btTripPointLayout;
    this.btnAprove = btnAprove;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object that was passed to bind, cast once to ScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessTripDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessTripDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind needs that root in order to cast it to ScrollView.
    View root = inflater.inflate(R.layout.fragment_business_trip_detailed, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced
    // directly; the one-argument overload never passes true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessTripDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order decides which id is reported. If both btCosts and btnAprove were absent,
      // the message would name btCosts only, because the block is left at the first null.
      id = R.id.btActivityTypeTextView;
      // findChildViewById searches inside rootView and returns null when no view there has the id.
      // The generic result is cast implicitly to TextView, so a view of another class with this id
      // throws ClassCastException instead of taking the null path.
      TextView btActivityTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (btActivityTypeTextView == null) {
        break missingId;
      }

      id = R.id.btApplicationRejectReasonTextView;
      TextView btApplicationRejectReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (btApplicationRejectReasonTextView == null) {
        break missingId;
      }

      id = R.id.btApplicationRejectReasonTitleTextView;
      TextView btApplicationRejectReasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (btApplicationRejectReasonTitleTextView == null) {
        break missingId;
      }

      id = R.id.btApplicationStatusTextView;
      TextView btApplicationStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (btApplicationStatusTextView == null) {
        break missingId;
      }

      id = R.id.btAuthorsCityTextView;
      TextView btAuthorsCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (btAuthorsCityTextView == null) {
        break missingId;
      }

      id = R.id.btCompanyNameTextView;
      TextView btCompanyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (btCompanyNameTextView == null) {
        break missingId;
      }

      id = R.id.btCosts;
      LinearLayout btCosts = ViewBindings.findChildViewById(rootView, id);
      if (btCosts == null) {
        break missingId;
      }

      id = R.id.btDailyExpensesTotalTextView;
      TextView btDailyExpensesTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (btDailyExpensesTotalTextView == null) {
        break missingId;
      }

      id = R.id.btDeclineOrCancelTextView;
      TextView btDeclineOrCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (btDeclineOrCancelTextView == null) {
        break missingId;
      }

      id = R.id.btDelayReasonTextView;
      TextView btDelayReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (btDelayReasonTextView == null) {
        break missingId;
      }

      id = R.id.btDepartmentNameTextView;
      TextView btDepartmentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (btDepartmentNameTextView == null) {
        break missingId;
      }

      id = R.id.btDepartmentNumberTextView;
      TextView btDepartmentNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (btDepartmentNumberTextView == null) {
        break missingId;
      }

      id = R.id.btEmployeeNameFulltextView;
      TextView btEmployeeNameFulltextView = ViewBindings.findChildViewById(rootView, id);
      if (btEmployeeNameFulltextView == null) {
        break missingId;
      }

      id = R.id.btEmployeeNameTextView;
      TextView btEmployeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (btEmployeeNameTextView == null) {
        break missingId;
      }

      id = R.id.btEmployeePicImageView;
      ImageView btEmployeePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (btEmployeePicImageView == null) {
        break missingId;
      }

      id = R.id.btEmployeePositionTextView;
      TextView btEmployeePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (btEmployeePositionTextView == null) {
        break missingId;
      }

      id = R.id.btEmployeeProgressBar;
      ProgressBar btEmployeeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (btEmployeeProgressBar == null) {
        break missingId;
      }

      id = R.id.btHolidaysJustificationTextView;
      TextView btHolidaysJustificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (btHolidaysJustificationTextView == null) {
        break missingId;
      }

      id = R.id.btProfileButton;
      // The declared type decides the implicit cast, so the element with this id must be a
      // RelativeLayout or a subclass of it.
      RelativeLayout btProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (btProfileButton == null) {
        break missingId;
      }

      id = R.id.btTotalTextView;
      TextView btTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (btTotalTextView == null) {
        break missingId;
      }

      id = R.id.btTripAimTextView;
      TextView btTripAimTextView = ViewBindings.findChildViewById(rootView, id);
      if (btTripAimTextView == null) {
        break missingId;
      }

      id = R.id.btTripDatesTextView;
      TextView btTripDatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (btTripDatesTextView == null) {
        break missingId;
      }

      id = R.id.btTripPointLayout;
      LinearLayout btTripPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (btTripPointLayout == null) {
        break missingId;
      }

      // The last lookup. Passing it means all twenty-four ids were found and the constructor call
      // below runs.
      id = R.id.btnAprove;
      Button btnAprove = ViewBindings.findChildViewById(rootView, id);
      if (btnAprove == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another class therefore passes
      // every check and then fails here with ClassCastException.
      return new FragmentBusinessTripDetailedBinding((ScrollView) rootView, btActivityTypeTextView,
          btApplicationRejectReasonTextView, btApplicationRejectReasonTitleTextView,
          btApplicationStatusTextView, btAuthorsCityTextView, btCompanyNameTextView, btCosts,
          btDailyExpensesTotalTextView, btDeclineOrCancelTextView, btDelayReasonTextView,
          btDepartmentNameTextView, btDepartmentNumberTextView, btEmployeeNameFulltextView,
          btEmployeeNameTextView, btEmployeePicImageView, btEmployeePositionTextView,
          btEmployeeProgressBar, btHolidaysJustificationTextView, btProfileButton, btTotalTextView,
          btTripAimTextView, btTripDatesTextView, btTripPointLayout, btnAprove);
    }
    // Reached only through a break. id still holds the value assigned just before the failed
    // lookup, and getResourceName turns it into the readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined with the resource name, so the message identifies exactly one
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
