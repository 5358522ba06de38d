/*
 * Collects the thirteen required views of the handling-info form behind one ConstraintLayout root.
 * They are text labels, one editable text field, a confirm button of a UI-kit Button class, an
 * inner info layout and a plain separator view. inflate creates the view tree and always passes it
 * to bind. bind resolves the views one by one in the listed order and throws NullPointerException
 * naming the first missing id, so a partly bound object is never returned.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class FragmentHandlingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeTm;

  @NonNull
  public final TextView codeTmTitle;

  /**
   * The imported Button is the UI-kit class, not android.widget.Button, so the view under this id
   * must be an instance of that class.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * This is the only editable field in the binding, and it is typed as EditText so its text can be
   * read and changed.
   */
  @NonNull
  public final EditText message;

  @NonNull
  public final TextView nameTm;

  @NonNull
  public final TextView nameTmTitle;

  @NonNull
  public final TextView responseArea;

  @NonNull
  public final TextView selectClickable;

  @NonNull
  public final TextView selectResponsibilityArea;

  /**
   * The separator is typed as a plain View, so without a cast only the generic View API is
   * available on it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView writeProblemTitle;

  /**
   * The arguments are positional, and nine of them share the TextView type. Swapping two of them
   * would still compile but would store the wrong views, so the order must match the field list
   * exactly.
   */
  private FragmentHandlingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeTm,
      @NonNull TextView codeTmTitle, @NonNull Button confirmButton, @NonNull TextView date,
      @NonNull ConstraintLayout infoLayout, @NonNull EditText message, @NonNull TextView nameTm,
      @NonNull TextView nameTmTitle, @NonNull TextView responseArea,
      @NonNull TextView selectClickable, @NonNull TextView selectResponsibilityArea,
      @NonNull View separator, @NonNull TextView writeProblemTitle) {
    this.rootView = rootView;
    this.codeTm = codeTm;
    this.codeTmTitle = codeTmTitle;
    this.confirmButton = confirmButton;
    this.date = date;
    this.infoLayout = infoLayout;
    this.message = message;
    this.nameTm = nameTm;
    this.nameTmTitle = nameTmTitle;
    this.responseArea = responseArea;
    this.selectClickable = selectClickable;
    this.selectResponsibilityArea = selectResponsibilityArea;
    this.separator = separator;
    this.writeProblemTitle = writeProblemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandlingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandlingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated ConstraintLayout rather than parent.
    // When requested, attaching happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_handling_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandlingInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what the failure message reports.
    int id;
    missingId: {
      id = R.id.code_tm;
      TextView codeTm = ViewBindings.findChildViewById(rootView, id);
      if (codeTm == null) {
        break missingId;
      }

      id = R.id.code_tm_title;
      TextView codeTmTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTmTitle == null) {
        break missingId;
      }

      id = com.chuckerteam.chucker.R.id.confirm_button;
      // The lookup is generic, so assigning its result casts the found view to the UI-kit Button.
      // A view of another class under this id throws ClassCastException instead of
      // NullPointerException.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name_tm;
      TextView nameTm = ViewBindings.findChildViewById(rootView, id);
      if (nameTm == null) {
        break missingId;
      }

      id = R.id.name_tm_title;
      TextView nameTmTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTmTitle == null) {
        break missingId;
      }

      id = R.id.response_area;
      TextView responseArea = ViewBindings.findChildViewById(rootView, id);
      if (responseArea == null) {
        break missingId;
      }

      id = R.id.select_clickable;
      TextView selectClickable = ViewBindings.findChildViewById(rootView, id);
      if (selectClickable == null) {
        break missingId;
      }

      id = R.id.select_responsibility_area;
      TextView selectResponsibilityArea = ViewBindings.findChildViewById(rootView, id);
      if (selectResponsibilityArea == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.write_problem_title;
      TextView writeProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeProblemTitle == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups return non-null. The cast assumes the
      // layout root is a ConstraintLayout.
      return new FragmentHandlingInfoBinding((ConstraintLayout) rootView, codeTm, codeTmTitle,
          confirmButton, date, infoLayout, message, nameTm, nameTmTitle, responseArea,
          selectClickable, selectResponsibilityArea, separator, writeProblemTitle);
    }
    // For example, if only the separator is absent, the eleven lookups before it succeed, id
    // equals R.id.separator, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
