/*
 * Binds inc_search_view_with_clear_button, a ConstraintLayout root holding a Button, an
 * ImageButton and an EditText. bind looks up the three children in that order and stops at the
 * first absent id. It then uses the root itself as searchViewContainer. Both inflate overloads
 * return through bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSearchViewWithClearButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final EditText searchEditText;

  /**
   * Refers to the root ConstraintLayout, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout searchViewContainer;

  private IncSearchViewWithClearButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageButton clearSearchButton,
      @NonNull EditText searchEditText, @NonNull ConstraintLayout searchViewContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearSearchButton = clearSearchButton;
    this.searchEditText = searchEditText;
    this.searchViewContainer = searchViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root stays unattached and gets no layout params from a container.
   */
  @NonNull
  public static IncSearchViewWithClearButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSearchViewWithClearButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so bind
    // always receives the layout root. When the flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.inc_search_view_with_clear_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSearchViewWithClearButtonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it holds the id that failed. For example, it holds
    // R.id.clearSearchButton when cancelButton is found but the ImageButton is not.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Not looked up by id: the container is the root view itself. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout searchViewContainer = (ConstraintLayout) rootView;

      return new IncSearchViewWithClearButtonBinding((ConstraintLayout) rootView, cancelButton,
          clearSearchButton, searchEditText, searchViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
