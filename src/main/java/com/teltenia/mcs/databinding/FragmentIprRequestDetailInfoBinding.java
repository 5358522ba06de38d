/*
 * Binds the views of the fragment_ipr_request_detail_info layout to typed final fields so callers
 * do not repeat findViewById calls. The inflate overloads turn the layout resource into a view
 * tree and hand its root to bind. bind looks up each required child by id, casts the root to
 * LinearLayout, and passes everything to the private constructor. A binding exists only after
 * every lookup has succeeded; otherwise bind throws and no instance is made. The fields never
 * change after construction.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentIprRequestDetailInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as mainLayout, since
   * bind uses the root cast to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualDateTextView;

  @NonNull
  public final Button buttonWithdraw;

  @NonNull
  public final LinearLayout iprItemsLayout;

  @NonNull
  public final RecyclerView iprItemsRecyclerView;

  /**
   * Not found by id: bind fills it with the root view itself, so it cannot be missing and never
   * reaches the error path.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CardView personCardView;

  @NonNull
  public final TextView personTextView;

  @NonNull
  public final TextView plannedDateTextView;

  @NonNull
  public final LinearLayout ppeActualDayLayout;

  @NonNull
  public final CardView ppeCardViewLayout;

  @NonNull
  public final View ppeDateSeparator;

  @NonNull
  public final LinearLayout ppePlannedDayLayout;

  @NonNull
  public final TextView requestStatusTextView;

  @NonNull
  public final TextView withdrawNotAvailableReasonTextView;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null; the constructor just stores the references.
   */
  private FragmentIprRequestDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualDateTextView, @NonNull Button buttonWithdraw,
      @NonNull LinearLayout iprItemsLayout, @NonNull RecyclerView iprItemsRecyclerView,
      @NonNull LinearLayout mainLayout, @NonNull CardView personCardView,
      @NonNull TextView personTextView, @NonNull TextView plannedDateTextView,
      @NonNull LinearLayout ppeActualDayLayout, @NonNull CardView ppeCardViewLayout,
      @NonNull View ppeDateSeparator, @NonNull LinearLayout ppePlannedDayLayout,
      @NonNull TextView requestStatusTextView,
      @NonNull TextView withdrawNotAvailableReasonTextView) {
    this.rootView = rootView;
    this.actualDateTextView = actualDateTextView;
    this.buttonWithdraw = buttonWithdraw;
    this.iprItemsLayout = iprItemsLayout;
    this.iprItemsRecyclerView = iprItemsRecyclerView;
    this.mainLayout = mainLayout;
    this.personCardView = personCardView;
    this.personTextView = personTextView;
    this.plannedDateTextView = plannedDateTextView;
    this.ppeActualDayLayout = ppeActualDayLayout;
    this.ppeCardViewLayout = ppeCardViewLayout;
    this.ppeDateSeparator = ppeDateSeparator;
    this.ppePlannedDayLayout = ppePlannedDayLayout;
    this.requestStatusTextView = requestStatusTextView;
    this.withdrawNotAvailableReasonTextView = withdrawNotAvailableReasonTextView;
  }

  /**
   * Returns the stored root; the LinearLayout return type narrows the View that the ViewBinding
   * contract promises.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: layout_ attributes on the XML root are not resolved against
   * any container, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentIprRequestDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprRequestDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because inflating with
    // true would return the parent rather than the layout root. The parent still supplies layout
    // params, and the root is added by hand below so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ipr_request_detail_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprRequestDetailInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first missing view, which
    // the error path turns into a resource name.
    int id;
    // Labelled block: every failed lookup breaks out of it to the throw below, and only the return
    // at its end leaves bind normally.
    missingId: {
      id = R.id.actualDateTextView;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the id. A view of another class under this id fails at this
      // assignment with ClassCastException rather than through the missing-id path.
      TextView actualDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (actualDateTextView == null) {
        break missingId;
      }

      id = R.id.buttonWithdraw;
      Button buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = R.id.iprItemsLayout;
      LinearLayout iprItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iprItemsLayout == null) {
        break missingId;
      }

      id = R.id.iprItemsRecyclerView;
      RecyclerView iprItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iprItemsRecyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up, so it throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.personCardView;
      CardView personCardView = ViewBindings.findChildViewById(rootView, id);
      if (personCardView == null) {
        break missingId;
      }

      id = R.id.personTextView;
      TextView personTextView = ViewBindings.findChildViewById(rootView, id);
      if (personTextView == null) {
        break missingId;
      }

      id = R.id.plannedDateTextView;
      TextView plannedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (plannedDateTextView == null) {
        break missingId;
      }

      id = R.id.ppeActualDayLayout;
      LinearLayout ppeActualDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppeActualDayLayout == null) {
        break missingId;
      }

      id = R.id.ppeCardViewLayout;
      CardView ppeCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppeCardViewLayout == null) {
        break missingId;
      }

      id = R.id.ppeDateSeparator;
      View ppeDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ppeDateSeparator == null) {
        break missingId;
      }

      id = R.id.ppePlannedDayLayout;
      LinearLayout ppePlannedDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppePlannedDayLayout == null) {
        break missingId;
      }

      id = R.id.requestStatusTextView;
      TextView requestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusTextView == null) {
        break missingId;
      }

      id = R.id.withdrawNotAvailableReasonTextView;
      TextView withdrawNotAvailableReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNotAvailableReasonTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentIprRequestDetailInfoBinding((LinearLayout) rootView, actualDateTextView,
          buttonWithdraw, iprItemsLayout, iprItemsRecyclerView, mainLayout, personCardView,
          personTextView, plannedDateTextView, ppeActualDayLayout, ppeCardViewLayout,
          ppeDateSeparator, ppePlannedDayLayout, requestStatusTextView,
          withdrawNotAvailableReasonTextView);
    }
    // Example: if personCardView is absent, id still equals R.id.personCardView, so the message
    // ends with a name of the form package:id/personCardView; the lookups after the first failure
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
