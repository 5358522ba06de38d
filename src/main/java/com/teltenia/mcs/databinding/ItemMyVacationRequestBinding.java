/*
 * Binds the item_my_vacation_request layout, a LinearLayout root with three TextViews for date,
 * status and type. inflate creates the tree and passes it to bind. bind looks the three views up
 * in that order, then either builds the holder or throws, naming the first one it could not find.
 * The holder's references are final and all point into the tree returned by getRoot.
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

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class ItemMyVacationRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vacationDateTextView;

  @NonNull
  public final TextView vacationStatusTextView;

  @NonNull
  public final TextView vacationTypeTextView;

  /**
   * Private, so a holder exists only after bind has found all three views.
   */
  private ItemMyVacationRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vacationDateTextView, @NonNull TextView vacationStatusTextView,
      @NonNull TextView vacationTypeTextView) {
    this.rootView = rootView;
    this.vacationDateTextView = vacationDateTextView;
    this.vacationStatusTextView = vacationStatusTextView;
    this.vacationTypeTextView = vacationTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVacationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVacationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching happens only through addView below.
    // That addView call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_vacation_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVacationRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The date view is looked up first. If it is missing, the status and type views are never
      // searched.
      id = R.id.vacation_date_text_view;
      TextView vacationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationDateTextView == null) {
        break missingId;
      }

      id = R.id.vacation_status_text_view;
      TextView vacationStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationStatusTextView == null) {
        break missingId;
      }

      id = R.id.vacation_type_text_view;
      TextView vacationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationTypeTextView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemMyVacationRequestBinding((LinearLayout) rootView, vacationDateTextView,
          vacationStatusTextView, vacationTypeTextView);
    }
    // getResourceName turns the stored int into a package:type/entry string, which then ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
