/*
 * Binds the toolbar_vacation_schedule layout, whose root is an AppCompat Toolbar containing a
 * RadioGroup with days and months RadioButtons. bind resolves the three children by id in order
 * and stops at the first missing one with a NullPointerException that names it. It then stores the
 * root twice, as rootView for getRoot and as the public toolbar field. The inflate overloads
 * create the tree detached and attach it only when asked.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ToolbarVacationScheduleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is a plain android.widget.RadioButton, unlike the uikit RadioButton used by
   * SortingFiltersDialogBinding.
   */
  @NonNull
  public final RadioButton daysRadioButton;

  @NonNull
  public final RadioButton monthsRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Same instance as getRoot(), assigned from the root by cast.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarVacationScheduleBinding(@NonNull Toolbar rootView,
      @NonNull RadioButton daysRadioButton, @NonNull RadioButton monthsRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.daysRadioButton = daysRadioButton;
    this.monthsRadioButton = monthsRadioButton;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVacationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVacationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_vacation_schedule, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVacationScheduleBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported when several are absent: daysRadioButton is
    // checked first, then monthsRadioButton, then radioGroup.
    int id;
    missingId: {
      id = R.id.daysRadioButton;
      RadioButton daysRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (daysRadioButton == null) {
        break missingId;
      }

      id = R.id.monthsRadioButton;
      RadioButton monthsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (monthsRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check; a root that is not a
      // Toolbar throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarVacationScheduleBinding((Toolbar) rootView, daysRadioButton,
          monthsRadioButton, radioGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
