/*
 * Wraps the fragment_vacation_new_request layout in a binding with one typed field for each child
 * view it needs, 33 in all, under a LinearLayout root. Both inflate overloads inflate the layout
 * and hand the root to bind, which may also be called directly on a root inflated elsewhere. bind
 * looks the views up one at a time, stops at the first absent id and throws with that id's
 * resource name. Only when all are found does it call the private constructor, so a returned
 * binding never holds a null view, and its final fields cannot be reassigned.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationNewRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field pair of a Button and a Layout with the same stem is bound from two separate ids.
   * bind checks only that each id exists under the root, not how the found views are nested.
   */
  @NonNull
  public final Button alternatePersonButton;

  @NonNull
  public final LinearLayout alternatePersonLayout;

  @NonNull
  public final Button approverPersonButton;

  @NonNull
  public final LinearLayout approverPersonLayout;

  @NonNull
  public final TextView approverPersonTextView;

  @NonNull
  public final Button dateEndButton;

  @NonNull
  public final Button dateStartButton;

  @NonNull
  public final TextView datesDifferenceTextView;

  /**
   * EditText taken from id ed_transfer_reason. The later vacationTransferReasonTextView field
   * comes from a different id, so the two fields refer to different views.
   */
  @NonNull
  public final EditText edTransferReason;

  @NonNull
  public final Button functionalManagerButton;

  @NonNull
  public final LinearLayout functionalManagerLayout;

  /**
   * Declared as SwitchCompat although its name ends in Button, so code using it gets the switch's
   * checked-state methods without a cast; the same holds for isVacationDelayAgreedButton.
   */
  @NonNull
  public final SwitchCompat isMaterialAssistancePaymentButton;

  @NonNull
  public final LinearLayout isMaterialAssistancePaymentLayout;

  @NonNull
  public final SwitchCompat isVacationDelayAgreedButton;

  @NonNull
  public final LinearLayout isVacationDelayAgreedLayout;

  @NonNull
  public final ImageView materialHelpIcon;

  @NonNull
  public final Button otherSignersButton;

  @NonNull
  public final CardView otherSignersCardView;

  /**
   * Only the view is bound here. This class sets no adapter or layout manager on it, so the caller
   * must attach those before the list can show items.
   */
  @NonNull
  public final RecyclerView otherSignersRecyclerView;

  @NonNull
  public final TextView otherSignersTextView;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final LinearLayout selectApproverPersonLayout;

  @NonNull
  public final LinearLayout selectFunctionalManagerLayout;

  @NonNull
  public final Button sendRequestButton;

  @NonNull
  public final Button signerPersonButton;

  @NonNull
  public final LinearLayout signerPersonLayout;

  @NonNull
  public final TextView signerTextView;

  @NonNull
  public final LinearLayout transferReasonLayout;

  @NonNull
  public final TextView vacationDateTextView;

  @NonNull
  public final Button vacationTransferReasonButton;

  /**
   * Bound from id vacation_transfer_reason_EditText but declared as TextView, so only TextView
   * methods are reachable through this field without a cast.
   */
  @NonNull
  public final TextView vacationTransferReasonTextView;

  @NonNull
  public final Button vacationTypeButton;

  @NonNull
  public final TextView vacationTypeTextView;

  /**
   * Takes the root and all 33 views in field order. Many neighbouring parameters share a type,
   * such as the Button and LinearLayout pairs, so swapped arguments would still compile; bind's
   * call must keep this order.
   */
  private FragmentVacationNewRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button alternatePersonButton, @NonNull LinearLayout alternatePersonLayout,
      @NonNull Button approverPersonButton, @NonNull LinearLayout approverPersonLayout,
      @NonNull TextView approverPersonTextView, @NonNull Button dateEndButton,
      @NonNull Button dateStartButton, @NonNull TextView datesDifferenceTextView,
      @NonNull EditText edTransferReason, @NonNull Button functionalManagerButton,
      @NonNull LinearLayout functionalManagerLayout,
      @NonNull SwitchCompat isMaterialAssistancePaymentButton,
      @NonNull LinearLayout isMaterialAssistancePaymentLayout,
      @NonNull SwitchCompat isVacationDelayAgreedButton,
      @NonNull LinearLayout isVacationDelayAgreedLayout, @NonNull ImageView materialHelpIcon,
      @NonNull Button otherSignersButton, @NonNull CardView otherSignersCardView,
      @NonNull RecyclerView otherSignersRecyclerView, @NonNull TextView otherSignersTextView,
      @NonNull TextView requiredFieldTextView,
      @NonNull LinearLayout selectApproverPersonLayout,
      @NonNull LinearLayout selectFunctionalManagerLayout, @NonNull Button sendRequestButton,
      @NonNull Button signerPersonButton, @NonNull LinearLayout signerPersonLayout,
      @NonNull TextView signerTextView, @NonNull LinearLayout transferReasonLayout,
      @NonNull TextView vacationDateTextView, @NonNull Button vacationTransferReasonButton,
      @NonNull TextView vacationTransferReasonTextView, @NonNull Button vacationTypeButton,
      @NonNull TextView vacationTypeTextView) {
    this.rootView = rootView;
    this.alternatePersonButton = alternatePersonButton;
    this.alternatePersonLayout = alternatePersonLayout;
    this.approverPersonButton = approverPersonButton;
    this.approverPersonLayout = approverPersonLayout;
    this.approverPersonTextView = approverPersonTextView;
    this.dateEndButton = dateEndButton;
    this.dateStartButton = dateStartButton;
    this.datesDifferenceTextView = datesDifferenceTextView;
    this.edTransferReason = edTransferReason;
    this.functionalManagerButton = functionalManagerButton;
    this.functionalManagerLayout = functionalManagerLayout;
    this.isMaterialAssistancePaymentButton = isMaterialAssistancePaymentButton;
    this.isMaterialAssistancePaymentLayout = isMaterialAssistancePaymentLayout;
    this.isVacationDelayAgreedButton = isVacationDelayAgreedButton;
    this.isVacationDelayAgreedLayout = isVacationDelayAgreedLayout;
    this.materialHelpIcon = materialHelpIcon;
    this.otherSignersButton = otherSignersButton;
    this.otherSignersCardView = otherSignersCardView;
    this.otherSignersRecyclerView = otherSignersRecyclerView;
    this.otherSignersTextView = otherSignersTextView;
    this.requiredFieldTextView = requiredFieldTextView;
    this.selectApproverPersonLayout = selectApproverPersonLayout;
    this.selectFunctionalManagerLayout = selectFunctionalManagerLayout;
    this.sendRequestButton = sendRequestButton;
    this.signerPersonButton = signerPersonButton;
    this.signerPersonLayout = signerPersonLayout;
    this.signerTextView = signerTextView;
    this.transferReasonLayout = transferReasonLayout;
    this.vacationDateTextView = vacationDateTextView;
    this.vacationTransferReasonButton = vacationTransferReasonButton;
    this.vacationTransferReasonTextView = vacationTransferReasonTextView;
    this.vacationTypeButton = vacationTypeButton;
    this.vacationTypeTextView = vacationTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentVacationNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached, and the inflater has no container to
    // build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent but defer
    // the add. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vacation_new_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationNewRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is the one reported.
    int id;
    // A break jumps past the return to the code after this block, which therefore runs only when a
    // lookup came back null, with id still set to that lookup's id.
    missingId: {
      // Ids are checked in field-name order. A layout missing both dateEndButton and
      // signerTextView therefore reports dateEndButton, and the later lookups are never attempted.
      id = R.id.alternatePersonButton;
      Button alternatePersonButton = ViewBindings.findChildViewById(rootView, id);
      if (alternatePersonButton == null) {
        break missingId;
      }

      id = R.id.alternate_person_layout;
      LinearLayout alternatePersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternatePersonLayout == null) {
        break missingId;
      }

      id = R.id.approverPersonButton;
      Button approverPersonButton = ViewBindings.findChildViewById(rootView, id);
      if (approverPersonButton == null) {
        break missingId;
      }

      id = R.id.approver_person_layout;
      LinearLayout approverPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (approverPersonLayout == null) {
        break missingId;
      }

      id = R.id.approverPersonTextView;
      TextView approverPersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (approverPersonTextView == null) {
        break missingId;
      }

      id = R.id.dateEndButton;
      Button dateEndButton = ViewBindings.findChildViewById(rootView, id);
      if (dateEndButton == null) {
        break missingId;
      }

      id = R.id.dateStartButton;
      Button dateStartButton = ViewBindings.findChildViewById(rootView, id);
      if (dateStartButton == null) {
        break missingId;
      }

      id = R.id.datesDifferenceTextView;
      TextView datesDifferenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (datesDifferenceTextView == null) {
        break missingId;
      }

      id = R.id.ed_transfer_reason;
      EditText edTransferReason = ViewBindings.findChildViewById(rootView, id);
      if (edTransferReason == null) {
        break missingId;
      }

      id = R.id.functionalManagerButton;
      Button functionalManagerButton = ViewBindings.findChildViewById(rootView, id);
      if (functionalManagerButton == null) {
        break missingId;
      }

      id = R.id.functional_manager_layout;
      LinearLayout functionalManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionalManagerLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the variable's type sets the expected class. A view of an
      // unrelated class under this id would fail here with ClassCastException rather than take the
      // null branch.
      id = R.id.isMaterialAssistancePaymentButton;
      SwitchCompat isMaterialAssistancePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (isMaterialAssistancePaymentButton == null) {
        break missingId;
      }

      id = R.id.isMaterialAssistancePaymentLayout;
      LinearLayout isMaterialAssistancePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (isMaterialAssistancePaymentLayout == null) {
        break missingId;
      }

      id = R.id.isVacationDelayAgreedButton;
      SwitchCompat isVacationDelayAgreedButton = ViewBindings.findChildViewById(rootView, id);
      if (isVacationDelayAgreedButton == null) {
        break missingId;
      }

      id = R.id.isVacationDelayAgreedLayout;
      LinearLayout isVacationDelayAgreedLayout = ViewBindings.findChildViewById(rootView, id);
      if (isVacationDelayAgreedLayout == null) {
        break missingId;
      }

      id = R.id.materialHelpIcon;
      ImageView materialHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (materialHelpIcon == null) {
        break missingId;
      }

      id = R.id.otherSignersButton;
      Button otherSignersButton = ViewBindings.findChildViewById(rootView, id);
      if (otherSignersButton == null) {
        break missingId;
      }

      id = R.id.otherSignersCardView;
      CardView otherSignersCardView = ViewBindings.findChildViewById(rootView, id);
      if (otherSignersCardView == null) {
        break missingId;
      }

      id = R.id.otherSignersRecyclerView;
      RecyclerView otherSignersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherSignersRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherSignersTextView;
      TextView otherSignersTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherSignersTextView == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      id = R.id.select_approver_person_layout;
      LinearLayout selectApproverPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectApproverPersonLayout == null) {
        break missingId;
      }

      id = R.id.select_functional_manager_layout;
      LinearLayout selectFunctionalManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFunctionalManagerLayout == null) {
        break missingId;
      }

      id = R.id.sendRequestButton;
      Button sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
        break missingId;
      }

      id = R.id.signerPersonButton;
      Button signerPersonButton = ViewBindings.findChildViewById(rootView, id);
      if (signerPersonButton == null) {
        break missingId;
      }

      id = R.id.signer_person_layout;
      LinearLayout signerPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (signerPersonLayout == null) {
        break missingId;
      }

      id = R.id.signerTextView;
      TextView signerTextView = ViewBindings.findChildViewById(rootView, id);
      if (signerTextView == null) {
        break missingId;
      }

      id = R.id.transfer_reason_layout;
      LinearLayout transferReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferReasonLayout == null) {
        break missingId;
      }

      id = R.id.vacation_date_TextView;
      TextView vacationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationDateTextView == null) {
        break missingId;
      }

      id = R.id.vacation_transfer_reason_Button;
      Button vacationTransferReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferReasonButton == null) {
        break missingId;
      }

      // The id named for an EditText is stored in a TextView variable; an EditText found here
      // passes the type check because EditText extends TextView.
      id = R.id.vacation_transfer_reason_EditText;
      TextView vacationTransferReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferReasonTextView == null) {
        break missingId;
      }

      id = R.id.vacation_type_Button;
      Button vacationTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationTypeButton == null) {
        break missingId;
      }

      id = R.id.vacation_type_TextView;
      TextView vacationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTypeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all 33
      // lookups succeed. The arguments must follow the constructor's parameter order.
      return new FragmentVacationNewRequestBinding((LinearLayout) rootView, alternatePersonButton,
          alternatePersonLayout, approverPersonButton, approverPersonLayout,
          approverPersonTextView, dateEndButton, dateStartButton, datesDifferenceTextView,
          edTransferReason, functionalManagerButton, functionalManagerLayout,
          isMaterialAssistancePaymentButton, isMaterialAssistancePaymentLayout,
          isVacationDelayAgreedButton, isVacationDelayAgreedLayout, materialHelpIcon,
          otherSignersButton, otherSignersCardView, otherSignersRecyclerView, otherSignersTextView,
          requiredFieldTextView, selectApproverPersonLayout, selectFunctionalManagerLayout,
          sendRequestButton, signerPersonButton, signerPersonLayout, signerTextView,
          transferReasonLayout, vacationDateTextView, vacationTransferReasonButton,
          vacationTransferReasonTextView, vacationTypeButton, vacationTypeTextView);
    }
    // getResourceName turns the integer id into its full name, ending in id/ and the entry, for
    // the message. An id unknown to these resources would make it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
