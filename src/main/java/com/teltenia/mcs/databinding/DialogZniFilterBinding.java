/*
 * Inflates the dialog_zni_filter layout, or wraps a view already inflated from it, and exposes its
 * LinearLayout root plus thirteen children. These are apply and reset buttons, two
 * TextCellRadioGroup containers, six TextRadioButtonCell options, and assessment title, hint and
 * content views. bind finds each child by its snake_case id in a fixed order, stops at the first
 * one absent and throws a NullPointerException naming it; only a complete set reaches the
 * constructor. The binding holds views only: which cell is checked and what the buttons do are
 * left to the code that uses it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.libs.uikit.cells.TextCellRadioGroup;
import com.teltenia.libs.uikit.cells.TextRadioButtonCell;
import com.teltenia.mcs.R;

public final class DialogZniFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button here is com.teltenia.libs.uikit.buttons.Button, not android.widget.Button. The view
   * with id apply_button must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException; resetButton has the same type.
   */
  @NonNull
  public final Button applyButton;

  /**
   * The three assessment cells are looked up from the root, not from assessmentRadioGroup, so this
   * class does not check that they sit inside that group.
   */
  @NonNull
  public final TextRadioButtonCell assessmentAllCell;

  @NonNull
  public final FrameLayout assessmentContentLayout;

  @NonNull
  public final TextView assessmentHintText;

  @NonNull
  public final TextCellRadioGroup assessmentRadioGroup;

  @NonNull
  public final TextView assessmentTitle;

  @NonNull
  public final TextRadioButtonCell assessmentWithValuationCell;

  @NonNull
  public final TextRadioButtonCell assessmentWithoutValuationCell;

  @NonNull
  public final Button resetButton;

  /**
   * The three status cells are bound the same way and are likewise not tied to statusRadioGroup by
   * this class.
   */
  @NonNull
  public final TextRadioButtonCell statusAllCell;

  @NonNull
  public final TextRadioButtonCell statusDoneCell;

  @NonNull
  public final TextRadioButtonCell statusNotDoneCell;

  @NonNull
  public final TextCellRadioGroup statusRadioGroup;

  /**
   * Parameters follow the lookup order in bind, which is alphabetical by id; a new view has to be
   * added to the fields, this list and bind together.
   */
  private DialogZniFilterBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull TextRadioButtonCell assessmentAllCell,
      @NonNull FrameLayout assessmentContentLayout, @NonNull TextView assessmentHintText,
      @NonNull TextCellRadioGroup assessmentRadioGroup, @NonNull TextView assessmentTitle,
      @NonNull TextRadioButtonCell assessmentWithValuationCell,
      @NonNull TextRadioButtonCell assessmentWithoutValuationCell, @NonNull Button resetButton,
      @NonNull TextRadioButtonCell statusAllCell, @NonNull TextRadioButtonCell statusDoneCell,
      @NonNull TextRadioButtonCell statusNotDoneCell,
      @NonNull TextCellRadioGroup statusRadioGroup) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.assessmentAllCell = assessmentAllCell;
    this.assessmentContentLayout = assessmentContentLayout;
    this.assessmentHintText = assessmentHintText;
    this.assessmentRadioGroup = assessmentRadioGroup;
    this.assessmentTitle = assessmentTitle;
    this.assessmentWithValuationCell = assessmentWithValuationCell;
    this.assessmentWithoutValuationCell = assessmentWithoutValuationCell;
    this.resetButton = resetButton;
    this.statusAllCell = statusAllCell;
    this.statusDoneCell = statusDoneCell;
    this.statusNotDoneCell = statusNotDoneCell;
    this.statusRadioGroup = statusRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZniFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZniFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the LinearLayout root itself; any
    // attaching happens afterwards via addView.
    View root = inflater.inflate(R.layout.dialog_zni_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZniFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are snake_case in the layout while fields are camelCase, so apply_button becomes
      // applyButton; the exception reports the snake_case name.
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.assessment_all_cell;
      TextRadioButtonCell assessmentAllCell = ViewBindings.findChildViewById(rootView, id);
      if (assessmentAllCell == null) {
        break missingId;
      }

      id = R.id.assessment_content_layout;
      FrameLayout assessmentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentContentLayout == null) {
        break missingId;
      }

      id = R.id.assessment_hint_text;
      TextView assessmentHintText = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHintText == null) {
        break missingId;
      }

      id = R.id.assessment_radio_group;
      TextCellRadioGroup assessmentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (assessmentRadioGroup == null) {
        break missingId;
      }

      id = R.id.assessment_title;
      TextView assessmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (assessmentTitle == null) {
        break missingId;
      }

      // Example: if assessment_with_valuation_cell is missing, the six lookups before it have
      // passed, id holds R.id.assessment_with_valuation_cell, and the six after it are skipped.
      id = R.id.assessment_with_valuation_cell;
      TextRadioButtonCell assessmentWithValuationCell = ViewBindings.findChildViewById(rootView, id);
      if (assessmentWithValuationCell == null) {
        break missingId;
      }

      id = R.id.assessment_without_valuation_cell;
      TextRadioButtonCell assessmentWithoutValuationCell = ViewBindings.findChildViewById(rootView, id);
      if (assessmentWithoutValuationCell == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.status_all_cell;
      TextRadioButtonCell statusAllCell = ViewBindings.findChildViewById(rootView, id);
      if (statusAllCell == null) {
        break missingId;
      }

      id = R.id.status_done_cell;
      TextRadioButtonCell statusDoneCell = ViewBindings.findChildViewById(rootView, id);
      if (statusDoneCell == null) {
        break missingId;
      }

      id = R.id.status_not_done_cell;
      TextRadioButtonCell statusNotDoneCell = ViewBindings.findChildViewById(rootView, id);
      if (statusNotDoneCell == null) {
        break missingId;
      }

      id = R.id.status_radio_group;
      TextCellRadioGroup statusRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusRadioGroup == null) {
        break missingId;
      }

      // Reached only with all thirteen views non-null; the cast requires the root to be a
      // LinearLayout.
      return new DialogZniFilterBinding((LinearLayout) rootView, applyButton, assessmentAllCell,
          assessmentContentLayout, assessmentHintText, assessmentRadioGroup, assessmentTitle,
          assessmentWithValuationCell, assessmentWithoutValuationCell, resetButton, statusAllCell,
          statusDoneCell, statusNotDoneCell, statusRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view aborts the whole binding; every child here is required.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
