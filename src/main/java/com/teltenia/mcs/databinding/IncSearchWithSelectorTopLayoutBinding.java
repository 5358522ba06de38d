/*
 * Gives typed access to a ConstraintLayout root holding two CheckBoxes, a Button, an EditText and
 * a Barrier. inflate creates the view tree and hands it to bind, which looks up the five children
 * in field order. bind builds the binding only when every one is found, and the first missing id
 * becomes the exception message.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

/**
 * Binds R.layout.inc_search_with_selector_top_layout. clearSearchButton is the uikit Button from
 * com.teltenia.libs.uikit.buttons, not android.widget.Button.
 */
public final class IncSearchWithSelectorTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two CheckBoxes are separate views, and this class does nothing to link their checked
   * states.
   */
  @NonNull
  public final CheckBox byNameCheckbox;

  @NonNull
  public final CheckBox byPublicationCheckbox;

  @NonNull
  public final Button clearSearchButton;

  @NonNull
  public final EditText searchEditText;

  /**
   * Required like any other child, so a layout without this Barrier id makes bind throw.
   */
  @NonNull
  public final Barrier textTopBarrier;

  private IncSearchWithSelectorTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox byNameCheckbox, @NonNull CheckBox byPublicationCheckbox,
      @NonNull Button clearSearchButton, @NonNull EditText searchEditText,
      @NonNull Barrier textTopBarrier) {
    this.rootView = rootView;
    this.byNameCheckbox = byNameCheckbox;
    this.byPublicationCheckbox = byPublicationCheckbox;
    this.clearSearchButton = clearSearchButton;
    this.searchEditText = searchEditText;
    this.textTopBarrier = textTopBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static IncSearchWithSelectorTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSearchWithSelectorTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's top view for bind, while
    // parent, if given, still shapes its layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.inc_search_with_selector_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSearchWithSelectorTopLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. For example, if both CheckBoxes are found but
    // R.id.clearSearchButton is not, the break leaves id there and the message names that id.
    int id;
    missingId: {
      id = R.id.byNameCheckbox;
      CheckBox byNameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (byNameCheckbox == null) {
        break missingId;
      }

      id = R.id.byPublicationCheckbox;
      CheckBox byPublicationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (byPublicationCheckbox == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      // The generic lookup returns whatever type is asked for, so a view under this id that is not
      // the uikit Button throws ClassCastException on this assignment.
      Button clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.textTopBarrier;
      Barrier textTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textTopBarrier == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IncSearchWithSelectorTopLayoutBinding((ConstraintLayout) rootView, byNameCheckbox,
          byPublicationCheckbox, clearSearchButton, searchEditText, textTopBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
