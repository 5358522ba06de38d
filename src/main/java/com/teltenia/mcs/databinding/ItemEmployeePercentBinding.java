/*
 * Wraps the item_employee_percent layout, holding typed references to its LinearLayout root and
 * six child views: one EditText, one ImageButton and four TextViews. Both inflate methods build
 * the view tree and then hand it to bind, and bind can also be called directly on a root that is
 * already inflated. bind looks up each child by id in a fixed order and calls the constructor only
 * after every lookup succeeds, so a returned instance never holds a missing view. When a child is
 * absent, it throws a NullPointerException naming the first id that was not found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemEmployeePercentBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPercent;

  @NonNull
  public final ImageButton employeeCloseButton;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  @NonNull
  public final TextView textViewCollaboration;

  @NonNull
  public final TextView textViewPercent;

  /**
   * Only bind calls this constructor, and only after all six lookups have returned non-null views.
   */
  private ItemEmployeePercentBinding(@NonNull LinearLayout rootView, @NonNull EditText edPercent,
      @NonNull ImageButton employeeCloseButton, @NonNull TextView employeeNameTextView,
      @NonNull TextView employeeRoleTextView, @NonNull TextView textViewCollaboration,
      @NonNull TextView textViewPercent) {
    this.rootView = rootView;
    this.edPercent = edPercent;
    this.employeeCloseButton = employeeCloseButton;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
    this.textViewCollaboration = textViewCollaboration;
    this.textViewPercent = textViewPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static ItemEmployeePercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeePercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters that suit the parent, while adding the view is left to the check below.
    View root = inflater.inflate(R.layout.item_employee_percent, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeePercentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // id always holds the id of the lookup just tried; for example, if edPercent is found but
    // employeeCloseButton is not, the break leaves id equal to R.id.employeeCloseButton and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.edPercent;
      EditText edPercent = ViewBindings.findChildViewById(rootView, id);
      if (edPercent == null) {
        break missingId;
      }

      id = R.id.employeeCloseButton;
      ImageButton employeeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (employeeCloseButton == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.employeeRoleTextView;
      TextView employeeRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleTextView == null) {
        break missingId;
      }

      id = R.id.textViewCollaboration;
      TextView textViewCollaboration = ViewBindings.findChildViewById(rootView, id);
      if (textViewCollaboration == null) {
        break missingId;
      }

      id = R.id.textViewPercent;
      TextView textViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEmployeePercentBinding((LinearLayout) rootView, edPercent, employeeCloseButton,
          employeeNameTextView, employeeRoleTextView, textViewCollaboration, textViewPercent);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
