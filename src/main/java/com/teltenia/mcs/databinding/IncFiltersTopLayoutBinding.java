/*
 * Wraps the inc_filters_top_layout layout, a ConstraintLayout root with seven required children: a
 * Button, two ImageButtons, two TextViews, an EditText and a plain View. bind checks them in a
 * fixed order and stops at the first absent one. As a result the exception names exactly one ID,
 * even when several are missing. Callers reach the children through the public final fields, and
 * getRoot returns the ConstraintLayout for placing into a screen.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncFiltersTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFiltersReset;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final TextView filtersDescriptionTextView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchHintTextView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods; bind only requires that some
   * view carries R.id.textTopView.
   */
  @NonNull
  public final View textTopView;

  /**
   * bind passes the seven children in declaration order. Swapping two parameters of the same type,
   * such as the two ImageButtons or the two TextViews, would still compile but would mislabel the
   * fields.
   */
  private IncFiltersTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFiltersReset, @NonNull ImageButton clearSearchButton,
      @NonNull ImageButton filterButton, @NonNull TextView filtersDescriptionTextView,
      @NonNull EditText searchEditText, @NonNull TextView searchHintTextView,
      @NonNull View textTopView) {
    this.rootView = rootView;
    this.buttonFiltersReset = buttonFiltersReset;
    this.clearSearchButton = clearSearchButton;
    this.filterButton = filterButton;
    this.filtersDescriptionTextView = filtersDescriptionTextView;
    this.searchEditText = searchEditText;
    this.searchHintTextView = searchHintTextView;
    this.textTopView = textTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFiltersTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFiltersTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_filters_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFiltersTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If clear_search_button and textTopView are
      // both absent, id is R.id.clear_search_button when the break fires, and that name is thrown.
      id = R.id.button_filters_reset;
      Button buttonFiltersReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonFiltersReset == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filters_description_text_view;
      TextView filtersDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (filtersDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      // findChildViewById is generic over View, so the declared type EditText decides the cast. A
      // view of another type under this ID fails with ClassCastException rather than with the
      // missing-view message.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_hint_text_view;
      TextView searchHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchHintTextView == null) {
        break missingId;
      }

      id = R.id.textTopView;
      View textTopView = ViewBindings.findChildViewById(rootView, id);
      if (textTopView == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new IncFiltersTopLayoutBinding((ConstraintLayout) rootView, buttonFiltersReset,
          clearSearchButton, filterButton, filtersDescriptionTextView, searchEditText,
          searchHintTextView, textTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
