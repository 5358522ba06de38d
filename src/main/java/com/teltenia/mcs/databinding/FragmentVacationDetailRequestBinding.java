/*
 * Holds typed references to the 35 child views of the vacation request detail layout: 19
 * TextViews, 8 Buttons, 6 LinearLayouts, one RelativeLayout and one EditText. Either inflate
 * overload loads the layout and passes its root to bind. Bind searches for the children one by one
 * in a fixed order and reaches the private constructor only when every search succeeds. A missing
 * view ends the search at once with a NullPointerException that names its id, so a binding never
 * exists with some fields unset.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationDetailRequestBinding implements ViewBinding {
  /**
   * This is the same object bind received, narrowed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is non-null. Bind
   * creates the instance only after all 35 lookups have returned a view.
   */
  @NonNull
  public final Button approveButton;

  /**
   * This field is bound from the camelCase id approverVacationPersonLayout, while most ids in bind
   * are snake_case. Renaming the id in the layout means changing that constant in bind too.
   */
  @NonNull
  public final LinearLayout approverVacationPersonLayout;

  /**
   * Each lookup searches the whole tree below the root. A view nested inside one of the bound
   * layouts is therefore still found directly, without first resolving its container.
   */
  @NonNull
  public final TextView approverVacationPersonTextView;

  @NonNull
  public final TextView dateCreatedTextView;

  @NonNull
  public final TextView daysCountDifferencePlaceholder;

  @NonNull
  public final TextView daysCountDifferenceTextView;

  @NonNull
  public final TextView daysCountTextView;

  @NonNull
  public final TextView daysPlaceholderTextView;

  @NonNull
  public final LinearLayout deputyLayout;

  @NonNull
  public final TextView deputyTextView;

  /**
   * This is the only EditText bound here, so it is the only field whose text the user can edit
   * directly.
   */
  @NonNull
  public final EditText edWithdrawReason;

  @NonNull
  public final TextView employeeFullNameTextView;

  /**
   * This is the only RelativeLayout container; the other five containers are LinearLayouts. If the
   * layout declares a different class under employee_layout, bind fails with ClassCastException at
   * the assignment, not with the missing-view message.
   */
  @NonNull
  public final RelativeLayout employeeLayout;

  @NonNull
  public final TextView employeePositionTextView;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final TextView endWeekDayTextView;

  @NonNull
  public final LinearLayout functionalManagerLayout;

  @NonNull
  public final TextView functionalManagerTextView;

  /**
   * Like deputyLayout, this is bound from a camelCase id, R.id.otherSignersLayout.
   */
  @NonNull
  public final LinearLayout otherSignersLayout;

  @NonNull
  public final TextView otherSignersTextView;

  @NonNull
  public final Button readOrderButton;

  @NonNull
  public final Button requestDecisionButton;

  @NonNull
  public final TextView requestStatusTextView;

  @NonNull
  public final Button rescheduleButton;

  @NonNull
  public final Button sendNewRequestButton;

  @NonNull
  public final LinearLayout signerPersonLayout;

  @NonNull
  public final TextView signerTextView;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView startWeekDayTextView;

  @NonNull
  public final Button vacationCalendarButton;

  @NonNull
  public final Button vacationScheduleButton;

  @NonNull
  public final TextView vacationTransferReasonTextView;

  @NonNull
  public final TextView vacationTypeTextView;

  @NonNull
  public final LinearLayout withdrawLayout;

  @NonNull
  public final Button withdrawRequestButton;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Arguments arrive in
   * field order. Swapping two arguments of the same type, such as two TextViews, would still
   * compile but would cross the fields silently, so bind's argument list must stay aligned with
   * this signature.
   */
  private FragmentVacationDetailRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button approveButton, @NonNull LinearLayout approverVacationPersonLayout,
      @NonNull TextView approverVacationPersonTextView, @NonNull TextView dateCreatedTextView,
      @NonNull TextView daysCountDifferencePlaceholder,
      @NonNull TextView daysCountDifferenceTextView, @NonNull TextView daysCountTextView,
      @NonNull TextView daysPlaceholderTextView, @NonNull LinearLayout deputyLayout,
      @NonNull TextView deputyTextView, @NonNull EditText edWithdrawReason,
      @NonNull TextView employeeFullNameTextView, @NonNull RelativeLayout employeeLayout,
      @NonNull TextView employeePositionTextView, @NonNull TextView endDateTextView,
      @NonNull TextView endWeekDayTextView, @NonNull LinearLayout functionalManagerLayout,
      @NonNull TextView functionalManagerTextView, @NonNull LinearLayout otherSignersLayout,
      @NonNull TextView otherSignersTextView, @NonNull Button readOrderButton,
      @NonNull Button requestDecisionButton, @NonNull TextView requestStatusTextView,
      @NonNull Button rescheduleButton, @NonNull Button sendNewRequestButton,
      @NonNull LinearLayout signerPersonLayout, @NonNull TextView signerTextView,
      @NonNull TextView startDateTextView, @NonNull TextView startWeekDayTextView,
      @NonNull Button vacationCalendarButton, @NonNull Button vacationScheduleButton,
      @NonNull TextView vacationTransferReasonTextView, @NonNull TextView vacationTypeTextView,
      @NonNull LinearLayout withdrawLayout, @NonNull Button withdrawRequestButton) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.approverVacationPersonLayout = approverVacationPersonLayout;
    this.approverVacationPersonTextView = approverVacationPersonTextView;
    this.dateCreatedTextView = dateCreatedTextView;
    this.daysCountDifferencePlaceholder = daysCountDifferencePlaceholder;
    this.daysCountDifferenceTextView = daysCountDifferenceTextView;
    this.daysCountTextView = daysCountTextView;
    this.daysPlaceholderTextView = daysPlaceholderTextView;
    this.deputyLayout = deputyLayout;
    this.deputyTextView = deputyTextView;
    this.edWithdrawReason = edWithdrawReason;
    this.employeeFullNameTextView = employeeFullNameTextView;
    this.employeeLayout = employeeLayout;
    this.employeePositionTextView = employeePositionTextView;
    this.endDateTextView = endDateTextView;
    this.endWeekDayTextView = endWeekDayTextView;
    this.functionalManagerLayout = functionalManagerLayout;
    this.functionalManagerTextView = functionalManagerTextView;
    this.otherSignersLayout = otherSignersLayout;
    this.otherSignersTextView = otherSignersTextView;
    this.readOrderButton = readOrderButton;
    this.requestDecisionButton = requestDecisionButton;
    this.requestStatusTextView = requestStatusTextView;
    this.rescheduleButton = rescheduleButton;
    this.sendNewRequestButton = sendNewRequestButton;
    this.signerPersonLayout = signerPersonLayout;
    this.signerTextView = signerTextView;
    this.startDateTextView = startDateTextView;
    this.startWeekDayTextView = startWeekDayTextView;
    this.vacationCalendarButton = vacationCalendarButton;
    this.vacationScheduleButton = vacationScheduleButton;
    this.vacationTransferReasonTextView = vacationTransferReasonTextView;
    this.vacationTypeTextView = vacationTypeTextView;
    this.withdrawLayout = withdrawLayout;
    this.withdrawRequestButton = withdrawRequestButton;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use the root as a layout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationDetailRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container, and the caller must
    // add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationDetailRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done separately below.
    // That means attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vacation_detail_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationDetailRequestBinding bind(@NonNull View rootView) {
    // This is declared outside the labelled block so the error path after it can still read the
    // last id assigned.
    int id;
    // Each break leaves the block with id still set to the failing lookup. Example: if
    // approve_button and deputy_text_view are present but ed_withdraw_reason is absent, id was
    // last set to R.id.ed_withdraw_reason, and the views found so far are dropped.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // only the earliest one in this sequence appears in the exception.
      id = R.id.approve_button;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.approverVacationPersonLayout;
      // The lookup is generic, so the view's class is taken from this local's declared type. A
      // view of another class under this id surfaces as a ClassCastException on assignment.
      LinearLayout approverVacationPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (approverVacationPersonLayout == null) {
        break missingId;
      }

      id = R.id.approver_vacation_person_text_view;
      TextView approverVacationPersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (approverVacationPersonTextView == null) {
        break missingId;
      }

      id = R.id.date_created_text_view;
      TextView dateCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedTextView == null) {
        break missingId;
      }

      id = R.id.days_count_difference_placeholder;
      TextView daysCountDifferencePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (daysCountDifferencePlaceholder == null) {
        break missingId;
      }

      id = R.id.days_count_difference_text_view;
      TextView daysCountDifferenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysCountDifferenceTextView == null) {
        break missingId;
      }

      id = R.id.days_count_text_view;
      TextView daysCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysCountTextView == null) {
        break missingId;
      }

      id = R.id.days_placeholder_text_view;
      TextView daysPlaceholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysPlaceholderTextView == null) {
        break missingId;
      }

      id = R.id.deputyLayout;
      LinearLayout deputyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deputyLayout == null) {
        break missingId;
      }

      id = R.id.deputy_text_view;
      TextView deputyTextView = ViewBindings.findChildViewById(rootView, id);
      if (deputyTextView == null) {
        break missingId;
      }

      id = R.id.ed_withdraw_reason;
      // If this view is absent, the lookups after it never run. The exception therefore reports
      // ed_withdraw_reason even when later views are missing too.
      EditText edWithdrawReason = ViewBindings.findChildViewById(rootView, id);
      if (edWithdrawReason == null) {
        break missingId;
      }

      id = R.id.employee_full_name_text_view;
      TextView employeeFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeFullNameTextView == null) {
        break missingId;
      }

      id = R.id.employee_layout;
      // This must resolve to a RelativeLayout, unlike the LinearLayout containers around it, to
      // match the constructor parameter.
      RelativeLayout employeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeLayout == null) {
        break missingId;
      }

      id = R.id.employee_position_text_view;
      TextView employeePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeePositionTextView == null) {
        break missingId;
      }

      id = R.id.end_date_text_view;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.end_week_day_text_view;
      TextView endWeekDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (endWeekDayTextView == null) {
        break missingId;
      }

      id = R.id.functional_manager_layout;
      LinearLayout functionalManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionalManagerLayout == null) {
        break missingId;
      }

      id = R.id.functional_manager_text_view;
      TextView functionalManagerTextView = ViewBindings.findChildViewById(rootView, id);
      if (functionalManagerTextView == null) {
        break missingId;
      }

      id = R.id.otherSignersLayout;
      LinearLayout otherSignersLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherSignersLayout == null) {
        break missingId;
      }

      id = R.id.other_signers_text_view;
      TextView otherSignersTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherSignersTextView == null) {
        break missingId;
      }

      id = R.id.read_order_button;
      Button readOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (readOrderButton == null) {
        break missingId;
      }

      id = R.id.request_decision_button;
      Button requestDecisionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestDecisionButton == null) {
        break missingId;
      }

      id = R.id.request_status_text_view;
      TextView requestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusTextView == null) {
        break missingId;
      }

      id = R.id.reschedule_button;
      Button rescheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleButton == null) {
        break missingId;
      }

      id = R.id.send_new_request_button;
      Button sendNewRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendNewRequestButton == null) {
        break missingId;
      }

      id = R.id.signer_person_layout;
      LinearLayout signerPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (signerPersonLayout == null) {
        break missingId;
      }

      id = R.id.signer_text_view;
      TextView signerTextView = ViewBindings.findChildViewById(rootView, id);
      if (signerTextView == null) {
        break missingId;
      }

      id = R.id.start_date_text_view;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.start_week_day_text_view;
      TextView startWeekDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (startWeekDayTextView == null) {
        break missingId;
      }

      id = R.id.vacation_calendar_button;
      Button vacationCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationCalendarButton == null) {
        break missingId;
      }

      id = R.id.vacation_schedule_button;
      Button vacationScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationScheduleButton == null) {
        break missingId;
      }

      id = R.id.vacation_transfer_reason_text_view;
      TextView vacationTransferReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferReasonTextView == null) {
        break missingId;
      }

      id = R.id.vacation_type_text_view;
      TextView vacationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTypeTextView == null) {
        break missingId;
      }

      id = R.id.withdraw_layout;
      LinearLayout withdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_request_button;
      Button withdrawRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRequestButton == null) {
        break missingId;
      }

      // This is reached only when all 35 locals are non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentVacationDetailRequestBinding((LinearLayout) rootView, approveButton,
          approverVacationPersonLayout, approverVacationPersonTextView, dateCreatedTextView,
          daysCountDifferencePlaceholder, daysCountDifferenceTextView, daysCountTextView,
          daysPlaceholderTextView, deputyLayout, deputyTextView, edWithdrawReason,
          employeeFullNameTextView, employeeLayout, employeePositionTextView, endDateTextView,
          endWeekDayTextView, functionalManagerLayout, functionalManagerTextView,
          otherSignersLayout, otherSignersTextView, readOrderButton, requestDecisionButton,
          requestStatusTextView, rescheduleButton, sendNewRequestButton, signerPersonLayout,
          signerTextView, startDateTextView, startWeekDayTextView, vacationCalendarButton,
          vacationScheduleButton, vacationTransferReasonTextView, vacationTypeTextView,
          withdrawLayout, withdrawRequestButton);
    }
    // The resource name has the form package:id/entry. For example, if withdraw_layout were
    // absent, the message would end with id/withdraw_layout after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
