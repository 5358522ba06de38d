/*
 * Binds the fragment_qr_work layout: it finds eleven child views by id and keeps them in public
 * final fields, together with the private ConstraintLayout root. The flow is inflate to bind to
 * the private constructor, and bind either returns a binding in which every field is filled or
 * throws. A caller that already has the inflated tree can call bind directly and skip inflate.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

@SuppressWarnings("all")
public final class FragmentQrWorkBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns the root as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once the binding exists, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final Button cantComplete;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final Button confirmWork;

  @NonNull
  public final LinearLayout infoLayout;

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
  public final Button sendData;

  @NonNull
  public final RedesignMenuButtonView status;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven views have been
   * found.
   */
  private FragmentQrWorkBinding(@NonNull ConstraintLayout rootView, @NonNull Button cantComplete,
      @NonNull LinearLayout confirmLayout, @NonNull Button confirmWork,
      @NonNull LinearLayout infoLayout, @NonNull RedesignMenuButtonView operationNumber,
      @NonNull RedesignMenuButtonView orderName, @NonNull RedesignMenuButtonView orderNumber,
      @NonNull RedesignMenuButtonView personnelNumber,
      @NonNull RedesignMenuButtonView reasonForNonFulfillment, @NonNull Button sendData,
      @NonNull RedesignMenuButtonView status) {
    this.rootView = rootView;
    this.cantComplete = cantComplete;
    this.confirmLayout = confirmLayout;
    this.confirmWork = confirmWork;
    this.infoLayout = infoLayout;
    this.operationNumber = operationNumber;
    this.orderName = orderName;
    this.orderNumber = orderNumber;
    this.personnelNumber = personnelNumber;
    this.reasonForNonFulfillment = reasonForNonFulfillment;
    this.sendData = sendData;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root itself; passing true here would
    // make it return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_qr_work, parent, false);
    // Manual attaching needs a non-null parent; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block jumps to the throw below, and id keeps the value of the
    // lookup that failed.
    missingId: {
      // Lookups go in this order and stop at the first view that is missing. For example, if
      // order_name and send_data are both absent, only order_name is reported.
      id = R.id.cant_complete;
      Button cantComplete = ViewBindings.findChildViewById(rootView, id);
      if (cantComplete == null) {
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

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      // The cast requires a ConstraintLayout root; a layout with any other root type fails here
      // with a ClassCastException.
      return new FragmentQrWorkBinding((ConstraintLayout) rootView, cantComplete, confirmLayout,
          confirmWork, infoLayout, operationNumber, orderName, orderNumber, personnelNumber,
          reasonForNonFulfillment, sendData, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, so a layout that is out of step
    // with this class fails loudly when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
