/*
 * Binds the layout with a RelativeLayout root and two buttons. Both inflate overloads load the
 * layout and defer to bind, which resolves the buttons in a fixed order. It returns a fully
 * populated binding only when both are found; otherwise it throws, naming the first id it could
 * not find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationCreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button myRequestsButton;

  @NonNull
  public final Button servicesListButton;

  private FragmentVacationCreatedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button myRequestsButton, @NonNull Button servicesListButton) {
    this.rootView = rootView;
    this.myRequestsButton = myRequestsButton;
    this.servicesListButton = servicesListButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply to the root. Attaching
    // is a separate step, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vacation_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationCreatedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. Each step stores its id before
    // searching, so after a break, id holds the view that was missing. If both buttons are absent,
    // only my_requests_button is reported, because it is checked first.
    missingId: {
      id = R.id.my_requests_button;
      Button myRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsButton == null) {
        break missingId;
      }

      id = R.id.services_list_button;
      Button servicesListButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesListButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentVacationCreatedBinding((RelativeLayout) rootView, myRequestsButton,
          servicesListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
