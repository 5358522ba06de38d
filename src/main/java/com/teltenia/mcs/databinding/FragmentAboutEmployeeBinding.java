/*
 * Inflates the fragment_about_employee layout and holds typed references to its seven
 * MenuButtonView rows and one FloatingActionButton, under a CoordinatorLayout root. Each inflate
 * overload leads to bind, which looks the eight views up one by one and calls the private
 * constructor only when all are present; otherwise it throws with the first missing view's
 * resource name. Callers show getRoot and reach the views through the public fields, and no state
 * is kept beyond those references.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.FloatingActionButton;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentAboutEmployeeBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so the layout's root must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MenuButtonView employeeBirthdayButton;

  @NonNull
  public final MenuButtonView employeeChiefFullNameButton;

  @NonNull
  public final MenuButtonView employeeCompanyButton;

  @NonNull
  public final MenuButtonView employeePositionButton;

  @NonNull
  public final MenuButtonView employeeWorPhone1;

  @NonNull
  public final MenuButtonView employeeWorPhone2;

  @NonNull
  public final MenuButtonView employeeWorkEmailButton;

  /**
   * This is the FloatingActionButton from com.teltenia.libs.uikit.buttons, not Material's;
   * findChildViewById's generic result is cast on assignment in bind, so a different class in the
   * layout fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton skypeButton;

  private FragmentAboutEmployeeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MenuButtonView employeeBirthdayButton,
      @NonNull MenuButtonView employeeChiefFullNameButton,
      @NonNull MenuButtonView employeeCompanyButton,
      @NonNull MenuButtonView employeePositionButton, @NonNull MenuButtonView employeeWorPhone1,
      @NonNull MenuButtonView employeeWorPhone2, @NonNull MenuButtonView employeeWorkEmailButton,
      @NonNull FloatingActionButton skypeButton) {
    this.rootView = rootView;
    this.employeeBirthdayButton = employeeBirthdayButton;
    this.employeeChiefFullNameButton = employeeChiefFullNameButton;
    this.employeeCompanyButton = employeeCompanyButton;
    this.employeePositionButton = employeePositionButton;
    this.employeeWorPhone1 = employeeWorPhone1;
    this.employeeWorPhone2 = employeeWorPhone2;
    this.employeeWorkEmailButton = employeeWorkEmailButton;
    this.skypeButton = skypeButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container, and the caller must add
    // getRoot to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the parent
    // while still returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_about_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutEmployeeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.employeeBirthdayButton;
      MenuButtonView employeeBirthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeBirthdayButton == null) {
        break missingId;
      }

      id = R.id.employeeChiefFullNameButton;
      MenuButtonView employeeChiefFullNameButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeChiefFullNameButton == null) {
        break missingId;
      }

      id = R.id.employeeCompanyButton;
      MenuButtonView employeeCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeCompanyButton == null) {
        break missingId;
      }

      id = R.id.employeePositionButton;
      MenuButtonView employeePositionButton = ViewBindings.findChildViewById(rootView, id);
      if (employeePositionButton == null) {
        break missingId;
      }

      // employeeWorPhone1 and employeeWorPhone2 are both required, so the layout must contain both
      // views even if one is hidden at runtime; removing either makes bind throw.
      id = R.id.employeeWorPhone1;
      MenuButtonView employeeWorPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (employeeWorPhone1 == null) {
        break missingId;
      }

      id = R.id.employeeWorPhone2;
      MenuButtonView employeeWorPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (employeeWorPhone2 == null) {
        break missingId;
      }

      id = R.id.employeeWorkEmailButton;
      MenuButtonView employeeWorkEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeWorkEmailButton == null) {
        break missingId;
      }

      id = R.id.skypeButton;
      FloatingActionButton skypeButton = ViewBindings.findChildViewById(rootView, id);
      if (skypeButton == null) {
        break missingId;
      }

      return new FragmentAboutEmployeeBinding((CoordinatorLayout) rootView, employeeBirthdayButton,
          employeeChiefFullNameButton, employeeCompanyButton, employeePositionButton,
          employeeWorPhone1, employeeWorPhone2, employeeWorkEmailButton, skypeButton);
    }
    // Example: if only skypeButton is absent, all seven menu lookups succeed and the message names
    // the skypeButton ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
