/*
 * Binds the views of the fragment_vacation_reschedule layout to typed, final fields so callers can
 * reach them without their own id lookups. Both inflate overloads create the view tree and hand
 * its root to bind. bind looks up twenty-four child views by id in a fixed order and stops at the
 * first one that is absent. Only when every lookup succeeds does bind call the private
 * constructor, so an instance always holds a full set of non-null views. A missing view ends in a
 * NullPointerException naming its resource id, and a root that is not a LinearLayout ends in a
 * ClassCastException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationRescheduleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is the same view
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the view class the layout uses for that id, because the
   * generic lookup result is cast when bind assigns it to a local of that type; a mismatch throws
   * ClassCastException there, not later.
   */
  @NonNull
  public final Button dateEndButton;

  @NonNull
  public final Button dateEndPartsButton;

  @NonNull
  public final Button dateStartButton;

  @NonNull
  public final Button dateStartPartsButton;

  /**
   * The only EditText among the fields; every other text field here is declared as a plain
   * TextView.
   */
  @NonNull
  public final EditText edTransferReason;

  @NonNull
  public final Button otherSignersButton;

  /**
   * The signers card and its RecyclerView are stored as found; the binding sets no adapter or
   * layout manager, so the caller must supply both before the list shows rows.
   */
  @NonNull
  public final CardView otherSignersCardView;

  @NonNull
  public final RecyclerView otherSignersRecyclerView;

  @NonNull
  public final TextView otherSignersTextView;

  @NonNull
  public final LinearLayout partTransferDatesLayout;

  @NonNull
  public final TextView rescheduledVacationsDurationPartsTextView;

  @NonNull
  public final TextView rescheduledVacationsDurationTextView;

  @NonNull
  public final Button sendRequestButton;

  @NonNull
  public final Button signerPersonButton;

  @NonNull
  public final LinearLayout signerPersonLayout;

  @NonNull
  public final TextView signerTextView;

  @NonNull
  public final TextView transferDatesPartsTextView;

  @NonNull
  public final TextView transferDatesTextView;

  @NonNull
  public final TextView transferReasonTextView;

  @NonNull
  public final TextView vacationTransferDescriptionTextView;

  @NonNull
  public final Button vacationTransferFormatButton;

  @NonNull
  public final TextView vacationTransferTitleTextView;

  @NonNull
  public final Button vacationTransferTypeButton;

  @NonNull
  public final TextView vacationTransferTypePersonTextView;

  /**
   * Private, so instances come only from bind, which passes only non-null views. Many arguments
   * share a type, so a swap between this list and bind's call would still compile but bind the
   * wrong views.
   */
  private FragmentVacationRescheduleBinding(@NonNull LinearLayout rootView,
      @NonNull Button dateEndButton, @NonNull Button dateEndPartsButton,
      @NonNull Button dateStartButton, @NonNull Button dateStartPartsButton,
      @NonNull EditText edTransferReason, @NonNull Button otherSignersButton,
      @NonNull CardView otherSignersCardView, @NonNull RecyclerView otherSignersRecyclerView,
      @NonNull TextView otherSignersTextView, @NonNull LinearLayout partTransferDatesLayout,
      @NonNull TextView rescheduledVacationsDurationPartsTextView,
      @NonNull TextView rescheduledVacationsDurationTextView, @NonNull Button sendRequestButton,
      @NonNull Button signerPersonButton, @NonNull LinearLayout signerPersonLayout,
      @NonNull TextView signerTextView, @NonNull TextView transferDatesPartsTextView,
      @NonNull TextView transferDatesTextView, @NonNull TextView transferReasonTextView,
      @NonNull TextView vacationTransferDescriptionTextView,
      @NonNull Button vacationTransferFormatButton,
      @NonNull TextView vacationTransferTitleTextView, @NonNull Button vacationTransferTypeButton,
      @NonNull TextView vacationTransferTypePersonTextView) {
    // Fields refer to the very views in the hierarchy, so any change made through them shows in
    // the layout itself.
    this.rootView = rootView;
    this.dateEndButton = dateEndButton;
    this.dateEndPartsButton = dateEndPartsButton;
    this.dateStartButton = dateStartButton;
    this.dateStartPartsButton = dateStartPartsButton;
    this.edTransferReason = edTransferReason;
    this.otherSignersButton = otherSignersButton;
    this.otherSignersCardView = otherSignersCardView;
    this.otherSignersRecyclerView = otherSignersRecyclerView;
    this.otherSignersTextView = otherSignersTextView;
    this.partTransferDatesLayout = partTransferDatesLayout;
    this.rescheduledVacationsDurationPartsTextView = rescheduledVacationsDurationPartsTextView;
    this.rescheduledVacationsDurationTextView = rescheduledVacationsDurationTextView;
    this.sendRequestButton = sendRequestButton;
    this.signerPersonButton = signerPersonButton;
    this.signerPersonLayout = signerPersonLayout;
    this.signerTextView = signerTextView;
    this.transferDatesPartsTextView = transferDatesPartsTextView;
    this.transferDatesTextView = transferDatesTextView;
    this.transferReasonTextView = transferReasonTextView;
    this.vacationTransferDescriptionTextView = vacationTransferDescriptionTextView;
    this.vacationTransferFormatButton = vacationTransferFormatButton;
    this.vacationTransferTitleTextView = vacationTransferTitleTextView;
    this.vacationTransferTypeButton = vacationTransferTypeButton;
    this.vacationTransferTypePersonTextView = vacationTransferTypePersonTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout through a covariant override, and returns
   * the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment, so the inflater has no parent to build the root's
   * layout params from, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentVacationRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced by addView, so callers must pass a
   * non-null parent in that case.
   */
  @NonNull
  public static FragmentVacationRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching: with false it returns the layout's own root,
    // which bind needs, while parent still supplies the root's layout params; attachment then
    // happens through addView.
    View root = inflater.inflate(R.layout.fragment_vacation_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing, the exception names the
   * earliest one. For example, if both signerTextView and sendRequestButton were absent,
   * sendRequestButton is checked first and is the one reported.
   */
  @NonNull
  public static FragmentVacationRescheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the only failure exit: each null check breaks to the code after it,
    // while the success path returns from inside. Reaching the end of the block therefore means id
    // holds the absent view's id.
    missingId: {
      // The first four ids use snake_case and the rest camelCase; R.id fields mirror the layout's
      // id names exactly, so each must be spelled as declared in the layout.
      id = R.id.date_end_button;
      Button dateEndButton = ViewBindings.findChildViewById(rootView, id);
      if (dateEndButton == null) {
        break missingId;
      }

      id = R.id.date_end_parts_button;
      Button dateEndPartsButton = ViewBindings.findChildViewById(rootView, id);
      if (dateEndPartsButton == null) {
        break missingId;
      }

      id = R.id.date_start_button;
      Button dateStartButton = ViewBindings.findChildViewById(rootView, id);
      if (dateStartButton == null) {
        break missingId;
      }

      id = R.id.date_start_parts_button;
      Button dateStartPartsButton = ViewBindings.findChildViewById(rootView, id);
      if (dateStartPartsButton == null) {
        break missingId;
      }

      id = R.id.edTransferReason;
      EditText edTransferReason = ViewBindings.findChildViewById(rootView, id);
      if (edTransferReason == null) {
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

      id = R.id.partTransferDatesLayout;
      LinearLayout partTransferDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (partTransferDatesLayout == null) {
        break missingId;
      }

      id = R.id.rescheduledVacationsDurationPartsTextView;
      TextView rescheduledVacationsDurationPartsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rescheduledVacationsDurationPartsTextView == null) {
        break missingId;
      }

      id = R.id.rescheduledVacationsDurationTextView;
      TextView rescheduledVacationsDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (rescheduledVacationsDurationTextView == null) {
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

      id = R.id.signerPersonLayout;
      LinearLayout signerPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (signerPersonLayout == null) {
        break missingId;
      }

      id = R.id.signerTextView;
      TextView signerTextView = ViewBindings.findChildViewById(rootView, id);
      if (signerTextView == null) {
        break missingId;
      }

      id = R.id.transferDatesPartsTextView;
      TextView transferDatesPartsTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferDatesPartsTextView == null) {
        break missingId;
      }

      id = R.id.transferDatesTextView;
      TextView transferDatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferDatesTextView == null) {
        break missingId;
      }

      id = R.id.transferReasonTextView;
      TextView transferReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferReasonTextView == null) {
        break missingId;
      }

      id = R.id.vacationTransferDescriptionTextView;
      TextView vacationTransferDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.vacationTransferFormatButton;
      Button vacationTransferFormatButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferFormatButton == null) {
        break missingId;
      }

      id = R.id.vacationTransferTitleTextView;
      TextView vacationTransferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferTitleTextView == null) {
        break missingId;
      }

      id = R.id.vacationTransferTypeButton;
      Button vacationTransferTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferTypeButton == null) {
        break missingId;
      }

      id = R.id.vacationTransferTypePersonTextView;
      TextView vacationTransferTypePersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTransferTypePersonTextView == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root of another class throws ClassCastException
      // even after all twenty-four lookups succeeded.
      return new FragmentVacationRescheduleBinding((LinearLayout) rootView, dateEndButton,
          dateEndPartsButton, dateStartButton, dateStartPartsButton, edTransferReason,
          otherSignersButton, otherSignersCardView, otherSignersRecyclerView, otherSignersTextView,
          partTransferDatesLayout, rescheduledVacationsDurationPartsTextView,
          rescheduledVacationsDurationTextView, sendRequestButton, signerPersonButton,
          signerPersonLayout, signerTextView, transferDatesPartsTextView, transferDatesTextView,
          transferReasonTextView, vacationTransferDescriptionTextView, vacationTransferFormatButton,
          vacationTransferTitleTextView, vacationTransferTypeButton,
          vacationTransferTypePersonTextView);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the message;
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a missing sendRequestButton yields
    // text ending in id/sendRequestButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
