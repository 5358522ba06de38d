/*
 * Binds the fragment_zni_calendar layout: a ConstraintLayout root holding a CalendarView, a
 * NewDesignButtonView, ImageButtons, a reset button, a TextView, LinearLayouts and a nested legend
 * layout. inflate builds the tree and passes the root to bind. bind looks up nine children by ID
 * in a fixed order. The legend child is not kept as a view; it is wrapped in its own
 * ItemCalendarLegendBinding, and callers reach its parts through calendarLegend. The first missing
 * ID ends bind with a NullPointerException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.CalendarView;

public final class FragmentZniCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its root is the child found under R.id.calendarLegend.
   */
  @NonNull
  public final ItemCalendarLegendBinding calendarLegend;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final NewDesignButtonView chooseInterval;

  @NonNull
  public final ImageButton closeCalendar;

  @NonNull
  public final ImageButton closeEndCalendar;

  @NonNull
  public final TextView planData;

  /**
   * Found by an ID from the ui_kit_deprecated module's R class, not this module's.
   */
  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final LinearLayout resetLayout;

  /**
   * Private, so instances come only from bind, after all nine lookups and the nested bind have
   * completed.
   */
  private FragmentZniCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCalendarLegendBinding calendarLegend, @NonNull CalendarView calendarView,
      @NonNull LinearLayout choiceLayout, @NonNull NewDesignButtonView chooseInterval,
      @NonNull ImageButton closeCalendar, @NonNull ImageButton closeEndCalendar,
      @NonNull TextView planData, @NonNull AppCompatButton resetButton,
      @NonNull LinearLayout resetLayout) {
    this.rootView = rootView;
    this.calendarLegend = calendarLegend;
    this.calendarView = calendarView;
    this.choiceLayout = choiceLayout;
    this.chooseInterval = chooseInterval;
    this.closeCalendar = closeCalendar;
    this.closeEndCalendar = closeEndCalendar;
    this.planData = planData;
    this.resetButton = resetButton;
    this.resetLayout = resetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZniCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZniCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. When attaching, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.fragment_zni_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZniCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before its lookup, so a null result breaks out with id naming the view
    // that was not found.
    missingId: {
      id = R.id.calendarLegend;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View calendarLegend = ViewBindings.findChildViewById(rootView, id);
      if (calendarLegend == null) {
        break missingId;
      }
      // Runs before the remaining eight lookups, so anything ItemCalendarLegendBinding.bind throws
      // surfaces before any later ID here is checked.
      ItemCalendarLegendBinding binding_calendarLegend = ItemCalendarLegendBinding.bind(calendarLegend);

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.choiceLayout;
      LinearLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.chooseInterval;
      NewDesignButtonView chooseInterval = ViewBindings.findChildViewById(rootView, id);
      if (chooseInterval == null) {
        break missingId;
      }

      id = R.id.closeCalendar;
      ImageButton closeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (closeCalendar == null) {
        break missingId;
      }

      id = R.id.closeEndCalendar;
      ImageButton closeEndCalendar = ViewBindings.findChildViewById(rootView, id);
      if (closeEndCalendar == null) {
        break missingId;
      }

      id = R.id.planData;
      TextView planData = ViewBindings.findChildViewById(rootView, id);
      if (planData == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from com.teltenia.mcs.ui_kit_deprecated.R. The
      // view in fragment_zni_calendar must carry that resource ID for the lookup to succeed.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.resetButton;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.resetLayout;
      LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      // binding_calendarLegend is passed on, not the raw legend view. The root is cast to
      // ConstraintLayout only here, after all nine lookups.
      return new FragmentZniCalendarBinding((ConstraintLayout) rootView, binding_calendarLegend,
          calendarView, choiceLayout, chooseInterval, closeCalendar, closeEndCalendar, planData,
          resetButton, resetLayout);
    }
    // Reached only by a break, with id holding the first ID in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
