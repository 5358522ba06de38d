/*
 * Binds the fragment_service_settings layout, whose ConstraintLayout root holds a reset Button, a
 * RecyclerView of service categories and a title TextView. Inflation always ends in bind. bind
 * looks the three children up by id in a fixed order and builds the binding from them. Any missing
 * child stops binding with a NullPointerException carrying the resource name of that id. Callers
 * then read the public final fields directly and use getRoot as the fragment's content view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class FragmentServiceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final RecyclerView rvServiceCategories;

  @NonNull
  public final TextView titleTextView;

  private FragmentServiceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button resetButton, @NonNull RecyclerView rvServiceCategories,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.rvServiceCategories = rvServiceCategories;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, so the returned value is the
    // layout root and not the parent. Attachment happens on the next step.
    View root = inflater.inflate(R.layout.fragment_service_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes parent.addView throw NullPointerException.
      // The one-argument inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.reset_button;
      // Button here is the uikit Button type. The found view is cast on assignment, so a view with
      // this id of another class gives ClassCastException rather than the missing-view exception.
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.rv_service_categories;
      RecyclerView rvServiceCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceCategories == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentServiceSettingsBinding((ConstraintLayout) rootView, resetButton,
          rvServiceCategories, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
