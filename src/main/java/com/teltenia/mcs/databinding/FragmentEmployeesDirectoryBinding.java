/*
 * Binds the seven required views of fragment_employees_directory, under a LinearLayout root, to
 * typed fields. inflate creates the tree and passes the root to bind. bind searches for each id in
 * a fixed order and builds the binding only if every search succeeds. The first absent id is
 * reported by resource name in a NullPointerException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentEmployeesDirectoryBinding implements ViewBinding {
  /**
   * The root as inflated, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearSearchButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout focusThief;

  @NonNull
  public final RadioButton listRadioButton;

  /**
   * Found by its own id, separately from the two RadioButton lookups; bind does not check how the
   * three relate in the tree.
   */
  @NonNull
  public final RadioGroup representationTypeRadioGroup;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RadioButton structureRadioButton;

  /**
   * Only bind invokes this, after every lookup has returned non-null.
   */
  private FragmentEmployeesDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearSearchButton, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout focusThief, @NonNull RadioButton listRadioButton,
      @NonNull RadioGroup representationTypeRadioGroup, @NonNull EditText searchEditText,
      @NonNull RadioButton structureRadioButton) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.contentFrame = contentFrame;
    this.focusThief = focusThief;
    this.listRadioButton = listRadioButton;
    this.representationTypeRadioGroup = representationTypeRadioGroup;
    this.searchEditText = searchEditText;
    this.structureRadioButton = structureRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the LinearLayout root that bind needs; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_employees_directory, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. Every id must be found among rootView's
   * descendants, and rootView must be a LinearLayout, which is cast only after all searches.
   */
  @NonNull
  public static FragmentEmployeesDirectoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // A break carries the failed id out of the block. For example, id is R.id.listRadioButton if
    // clearSearchButton, contentFrame and focusThief were found but it was not.
    missingId: {
      id = R.id.clearSearchButton;
      TextView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.focusThief;
      LinearLayout focusThief = ViewBindings.findChildViewById(rootView, id);
      if (focusThief == null) {
        break missingId;
      }

      id = R.id.listRadioButton;
      RadioButton listRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (listRadioButton == null) {
        break missingId;
      }

      id = R.id.representationTypeRadioGroup;
      RadioGroup representationTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (representationTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.structureRadioButton;
      RadioButton structureRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (structureRadioButton == null) {
        break missingId;
      }

      // All seven lookups matched; the arguments follow the constructor's parameter order.
      return new FragmentEmployeesDirectoryBinding((LinearLayout) rootView, clearSearchButton,
          contentFrame, focusThief, listRadioButton, representationTypeRadioGroup, searchEditText,
          structureRadioButton);
    }
    // getResourceName gives the full package:id/entry name of the missing view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
