/*
 * Binds the sorting_filters_dialog layout, a LinearLayout root with two RadioButton children from
 * the uikit library. bind looks up byNameRadioButton and then byPublicationRadioButton. If either
 * lookup returns null, it leaves the labelled block and throws a NullPointerException naming that
 * id; otherwise it returns a binding with all three views set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.RadioButton;
import com.teltenia.mcs.R;

public final class SortingFiltersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This RadioButton is the uikit type, not android.widget.RadioButton, so each lookup's result is
   * cast to that class.
   */
  @NonNull
  public final RadioButton byNameRadioButton;

  @NonNull
  public final RadioButton byPublicationRadioButton;

  private SortingFiltersDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton byNameRadioButton, @NonNull RadioButton byPublicationRadioButton) {
    this.rootView = rootView;
    this.byNameRadioButton = byNameRadioButton;
    this.byPublicationRadioButton = byPublicationRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingFiltersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingFiltersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sorting_filters_dialog, parent, false);
    // Inflating detached and adding afterwards keeps the inflated layout, not parent, as the root
    // passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingFiltersDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path can name whichever view was missing; for
    // example, if byPublicationRadioButton is absent, id equals R.id.byPublicationRadioButton at
    // the break.
    int id;
    missingId: {
      id = R.id.byNameRadioButton;
      RadioButton byNameRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (byNameRadioButton == null) {
        break missingId;
      }

      id = R.id.byPublicationRadioButton;
      RadioButton byPublicationRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (byPublicationRadioButton == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root that is not a LinearLayout throws
      // ClassCastException only after both children are found.
      return new SortingFiltersDialogBinding((LinearLayout) rootView, byNameRadioButton,
          byPublicationRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
