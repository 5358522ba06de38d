/*
 * Holds typed, final references to the nineteen child views of the fragment_qr_inspection layout
 * so callers can reach them through fields instead of repeated lookups. A caller either uses
 * inflate, which builds the layout and hands its root to bind, or calls bind directly on a view
 * tree it already has. bind looks up each child by id in a fixed order and reaches the private
 * constructor only when every lookup succeeds. Because all fields are final and set once, a
 * binding always reflects the view tree it was built from and never changes afterwards.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.libs.uikit.inputs.TextFieldView;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

@SuppressWarnings("all")
public final class FragmentQrInspectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null for the binding's whole life, because bind
   * throws before construction if any view is absent.
   */
  @NonNull
  public final Button cantComplete;

  @NonNull
  public final TextView causeOfMalfunction;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final Button confirmWork;

  @NonNull
  public final TextFieldView editProblem;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RedesignMenuButtonView malfunction;

  @NonNull
  public final RedesignMenuButtonView operationNumber;

  @NonNull
  public final RedesignMenuButtonView orderName;

  @NonNull
  public final RedesignMenuButtonView orderNumber;

  @NonNull
  public final RedesignMenuButtonView personnelNumber;

  @NonNull
  public final RedesignMenuButtonView reasonForNonFulfillment;

  @NonNull
  public final Button reportAProblem;

  @NonNull
  public final TextView responseArea;

  @NonNull
  public final LinearLayout responseAreaContainer;

  @NonNull
  public final TextView selectClickable;

  @NonNull
  public final TextView selectResponsibilityArea;

  @NonNull
  public final Button sendData;

  @NonNull
  public final RedesignMenuButtonView status;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is present.
   */
  private FragmentQrInspectionBinding(@NonNull LinearLayout rootView, @NonNull Button cantComplete,
      @NonNull TextView causeOfMalfunction, @NonNull LinearLayout confirmLayout,
      @NonNull Button confirmWork, @NonNull TextFieldView editProblem,
      @NonNull LinearLayout infoLayout, @NonNull RedesignMenuButtonView malfunction,
      @NonNull RedesignMenuButtonView operationNumber,
      @NonNull RedesignMenuButtonView orderName, @NonNull RedesignMenuButtonView orderNumber,
      @NonNull RedesignMenuButtonView personnelNumber,
      @NonNull RedesignMenuButtonView reasonForNonFulfillment, @NonNull Button reportAProblem,
      @NonNull TextView responseArea, @NonNull LinearLayout responseAreaContainer,
      @NonNull TextView selectClickable, @NonNull TextView selectResponsibilityArea,
      @NonNull Button sendData, @NonNull RedesignMenuButtonView status) {
    this.rootView = rootView;
    this.cantComplete = cantComplete;
    this.causeOfMalfunction = causeOfMalfunction;
    this.confirmLayout = confirmLayout;
    this.confirmWork = confirmWork;
    this.editProblem = editProblem;
    this.infoLayout = infoLayout;
    this.malfunction = malfunction;
    this.operationNumber = operationNumber;
    this.orderName = orderName;
    this.orderNumber = orderNumber;
    this.personnelNumber = personnelNumber;
    this.reasonForNonFulfillment = reasonForNonFulfillment;
    this.reportAProblem = reportAProblem;
    this.responseArea = responseArea;
    this.responseAreaContainer = responseAreaContainer;
    this.selectClickable = selectClickable;
    this.selectResponsibilityArea = selectResponsibilityArea;
    this.sendData = sendData;
    this.status = status;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent layout params and is
   * left detached for the caller to place.
   */
  @NonNull
  public static FragmentQrInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout params for the inflated root even when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentQrInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so the call returns the layout's own root; attaching here
    // would return the parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_qr_inspection, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static FragmentQrInspectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below, with
    // id still holding the id whose lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // confirm_work and status are absent, only confirm_work is reported, because it is checked
      // first.
      id = R.id.cant_complete;
      Button cantComplete = ViewBindings.findChildViewById(rootView, id);
      // Each null check guards one lookup; a view that exists but has a different class fails the
      // assignment with a ClassCastException rather than reaching this check.
      if (cantComplete == null) {
        break missingId;
      }

      id = R.id.cause_of_malfunction;
      TextView causeOfMalfunction = ViewBindings.findChildViewById(rootView, id);
      if (causeOfMalfunction == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.confirm_work;
      Button confirmWork = ViewBindings.findChildViewById(rootView, id);
      if (confirmWork == null) {
        break missingId;
      }

      id = R.id.edit_problem;
      TextFieldView editProblem = ViewBindings.findChildViewById(rootView, id);
      if (editProblem == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.malfunction;
      RedesignMenuButtonView malfunction = ViewBindings.findChildViewById(rootView, id);
      if (malfunction == null) {
        break missingId;
      }

      id = R.id.operation_number;
      RedesignMenuButtonView operationNumber = ViewBindings.findChildViewById(rootView, id);
      if (operationNumber == null) {
        break missingId;
      }

      id = R.id.order_name;
      RedesignMenuButtonView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_number;
      RedesignMenuButtonView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.personnel_number;
      RedesignMenuButtonView personnelNumber = ViewBindings.findChildViewById(rootView, id);
      if (personnelNumber == null) {
        break missingId;
      }

      id = R.id.reason_for_non_fulfillment;
      RedesignMenuButtonView reasonForNonFulfillment = ViewBindings.findChildViewById(rootView, id);
      if (reasonForNonFulfillment == null) {
        break missingId;
      }

      id = R.id.report_a_problem;
      Button reportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportAProblem == null) {
        break missingId;
      }

      id = R.id.response_area;
      TextView responseArea = ViewBindings.findChildViewById(rootView, id);
      if (responseArea == null) {
        break missingId;
      }

      id = R.id.response_area_container;
      LinearLayout responseAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (responseAreaContainer == null) {
        break missingId;
      }

      id = R.id.select_clickable;
      TextView selectClickable = ViewBindings.findChildViewById(rootView, id);
      if (selectClickable == null) {
        break missingId;
      }

      id = R.id.select_responsibility_area;
      TextView selectResponsibilityArea = ViewBindings.findChildViewById(rootView, id);
      if (selectResponsibilityArea == null) {
        break missingId;
      }

      id = R.id.send_data;
      Button sendData = ViewBindings.findChildViewById(rootView, id);
      if (sendData == null) {
        break missingId;
      }

      id = R.id.status;
      RedesignMenuButtonView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws a
      // ClassCastException here, even after all nineteen children were found.
      return new FragmentQrInspectionBinding((LinearLayout) rootView, cantComplete,
          causeOfMalfunction, confirmLayout, confirmWork, editProblem, infoLayout, malfunction,
          operationNumber, orderName, orderNumber, personnelNumber, reasonForNonFulfillment,
          reportAProblem, responseArea, responseAreaContainer, selectClickable,
          selectResponsibilityArea, sendData, status);
    }
    // The name has package:type/entry form, e.g. "com.teltenia.mcs:id/status" when the status view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that is out of step with this class fails at bind time
    // rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
