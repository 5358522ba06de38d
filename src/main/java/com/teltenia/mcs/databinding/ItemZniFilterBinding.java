/*
 * Wraps the item_zni_filter layout, whose root is a ConstraintLayout, and exposes seven of its
 * children as typed final fields. These are a calendar card with its date text and two image
 * buttons, a guideline, and two NewDesignButtonView filter buttons. The inflate overloads create
 * the view tree and hand it to bind, which resolves every field before the constructor runs. As a
 * result, a finished binding never holds a null field, and any layout that lacks one of these ids
 * fails at bind time instead.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class ItemZniFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView calendarLayout;

  @NonNull
  public final ImageButton cancelDateButton;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView dateCalendarText;

  @NonNull
  public final ImageButton openCalendarButton;

  @NonNull
  public final NewDesignButtonView rolesFilterButton;

  @NonNull
  public final NewDesignButtonView statusesFilterButton;

  private ItemZniFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView calendarLayout, @NonNull ImageButton cancelDateButton,
      @NonNull Guideline centerGuideline, @NonNull TextView dateCalendarText,
      @NonNull ImageButton openCalendarButton, @NonNull NewDesignButtonView rolesFilterButton,
      @NonNull NewDesignButtonView statusesFilterButton) {
    this.rootView = rootView;
    // Every field is assigned exactly once here from values bind has already checked for null, so
    // the @NonNull markers hold for the binding's whole life.
    this.calendarLayout = calendarLayout;
    this.cancelDateButton = cancelDateButton;
    this.centerGuideline = centerGuideline;
    this.dateCalendarText = dateCalendarText;
    this.openCalendarButton = openCalendarButton;
    this.rolesFilterButton = rolesFilterButton;
    this.statusesFilterButton = statusesFilterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZniFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZniFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so the returned root is always
    // this layout's own view. When the flag is true the view is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_zni_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZniFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and id is updated before each one. A null result jumps
    // past the return with id still naming the view that was not found.
    missingId: {
      id = R.id.calendarLayout;
      MaterialCardView calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.cancelDateButton;
      ImageButton cancelDateButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDateButton == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      // The Guideline is looked up like any other child, so removing it from the layout makes bind
      // fail even though it only positions other views.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.dateCalendarText;
      TextView dateCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (dateCalendarText == null) {
        break missingId;
      }

      id = R.id.openCalendarButton;
      ImageButton openCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (openCalendarButton == null) {
        break missingId;
      }

      id = R.id.rolesFilterButton;
      NewDesignButtonView rolesFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (rolesFilterButton == null) {
        break missingId;
      }

      id = R.id.statusesFilterButton;
      NewDesignButtonView statusesFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilterButton == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
      // when all seven children were found.
      return new ItemZniFilterBinding((ConstraintLayout) rootView, calendarLayout, cancelDateButton,
          centerGuideline, dateCalendarText, openCalendarButton, rolesFilterButton,
          statusesFilterButton);
    }
    // This is reached only through a break. For example, if statusesFilterButton is absent, id
    // still holds R.id.statusesFilterButton and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
