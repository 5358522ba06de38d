/*
 * Wraps the fragment_vacation_main layout so callers get typed fields instead of repeating id
 * lookups. Callers either inflate the layout, optionally adding it to a parent, or pass an already
 * inflated root to bind. Both routes end in bind, which looks up eight child views by id and hands
 * them, with the root, to the private constructor. That constructor is reached only from bind
 * after every lookup has succeeded, so every public field of a returned binding is non-null and
 * fixed for its lifetime.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentVacationMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuButtonView calendarButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MenuButtonView employeesRequestsButton;

  @NonNull
  public final MenuButtonView myRequestsButton;

  @NonNull
  public final Button newRequestButton;

  @NonNull
  public final ImageView refreshImageView;

  @NonNull
  public final TextView vacationAvailableDaysCountTextView;

  @NonNull
  public final MenuButtonView vacationScheduleButton;

  /**
   * Private so that instances come only from bind, which supplies views already checked for null.
   */
  private FragmentVacationMainBinding(@NonNull LinearLayout rootView,
      @NonNull MenuButtonView calendarButton, @NonNull TextView descriptionTextView,
      @NonNull MenuButtonView employeesRequestsButton, @NonNull MenuButtonView myRequestsButton,
      @NonNull Button newRequestButton, @NonNull ImageView refreshImageView,
      @NonNull TextView vacationAvailableDaysCountTextView,
      @NonNull MenuButtonView vacationScheduleButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.descriptionTextView = descriptionTextView;
    this.employeesRequestsButton = employeesRequestsButton;
    this.myRequestsButton = myRequestsButton;
    this.newRequestButton = newRequestButton;
    this.refreshImageView = refreshImageView;
    this.vacationAvailableDaysCountTextView = vacationAvailableDaysCountTextView;
    this.vacationScheduleButton = vacationScheduleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static FragmentVacationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root is not attached, and the inflater has no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent while leaving the add to the next step. Parent must be non-null when attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vacation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is the one reported.
    int id;
    // Any break leaves this block and skips the return, so the code after it runs only when a
    // lookup returned null, with id still holding that lookup's id. Lookups go in field-name
    // order, so if refresh_ImageView and vacation_schedule_Button were both absent, the error
    // would name refresh_ImageView.
    missingId: {
      id = R.id.calendar_button;
      MenuButtonView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.description_TextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.employees_requests_Button;
      MenuButtonView employeesRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (employeesRequestsButton == null) {
        break missingId;
      }

      id = R.id.my_requests_Button;
      MenuButtonView myRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsButton == null) {
        break missingId;
      }

      id = R.id.new_request_Button;
      Button newRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButton == null) {
        break missingId;
      }

      id = R.id.refresh_ImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.vacation_available_days_count_TextView;
      TextView vacationAvailableDaysCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (vacationAvailableDaysCountTextView == null) {
        break missingId;
      }

      id = R.id.vacation_schedule_Button;
      MenuButtonView vacationScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (vacationScheduleButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all eight
      // children were found.
      return new FragmentVacationMainBinding((LinearLayout) rootView, calendarButton,
          descriptionTextView, employeesRequestsButton, myRequestsButton, newRequestButton,
          refreshImageView, vacationAvailableDaysCountTextView, vacationScheduleButton);
    }
    // getResourceName gives the full resource name, ending in id/ and the entry such as
    // calendar_button, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
