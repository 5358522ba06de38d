/*
 * Connects the main employee-selection layout to two menu buttons, a list and a subtitle text.
 * inflate loads the layout, attaches it only when asked, and calls bind. bind looks up each view
 * by id in a fixed order and throws at the first one that is missing. The binding holds typed
 * references for callers and a LinearLayout root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

/**
 * A view binding class for the fragment_select_employees_main.xml layout file
 */
public final class FragmentSelectEmployeesMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MenuButtonView is the app's own custom view type, so the element with this id must be that
   * class for the lookup's result to be assigned here.
   */
  @NonNull
  public final MenuButtonView companiesGroupButton;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final MenuButtonView myDepartmentButton;

  @NonNull
  public final TextView recentSubtitleTextView;

  private FragmentSelectEmployeesMainBinding(@NonNull LinearLayout rootView,
      @NonNull MenuButtonView companiesGroupButton, @NonNull RecyclerView employeesRecyclerView,
      @NonNull MenuButtonView myDepartmentButton, @NonNull TextView recentSubtitleTextView) {
    this.rootView = rootView;
    this.companiesGroupButton = companiesGroupButton;
    this.employeesRecyclerView = employeesRecyclerView;
    this.myDepartmentButton = myDepartmentButton;
    this.recentSubtitleTextView = recentSubtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEmployeesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEmployeesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets matching layout params, then adds it to the
    // parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_employees_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEmployeesMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block exits early it holds the first
    // missing view; e.g. if myDepartmentButton is absent, the first two succeed and that name is
    // reported.
    missingId: {
      id = R.id.companiesGroupButton;
      MenuButtonView companiesGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (companiesGroupButton == null) {
        break missingId;
      }

      id = R.id.employeesRecyclerView;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.myDepartmentButton;
      MenuButtonView myDepartmentButton = ViewBindings.findChildViewById(rootView, id);
      if (myDepartmentButton == null) {
        break missingId;
      }

      id = R.id.recentSubtitleTextView;
      TextView recentSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentSubtitleTextView == null) {
        break missingId;
      }

      // Reached only when all four views are present, which is what the NonNull fields rely on.
      return new FragmentSelectEmployeesMainBinding((LinearLayout) rootView, companiesGroupButton,
          employeesRecyclerView, myDepartmentButton, recentSubtitleTextView);
    }
    // Builds a message from the full resource name of the missing id and throws it as a
    // NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
