/*
 * Binds the event registration form layout, with a LinearLayout root, to eight typed fields: three
 * containers, three buttons, a RecyclerView and a TextView. Both inflate overloads hand the
 * inflated tree to bind. bind resolves each id in order and builds the object only when all eight
 * are present, otherwise throwing NullPointerException naming the first missing id. One id comes
 * from the uikit library's R class rather than the app's.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentEventRegistrationFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomFixedLayout;

  /**
   * Found under the uikit library's bottomLayout id, not an id from the app's R class.
   */
  @NonNull
  public final NestedScrollView bottomLayout;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final RecyclerView eventRegistrationFormRecyclerView;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentEventRegistrationFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomFixedLayout, @NonNull NestedScrollView bottomLayout,
      @NonNull Button buttonCancel, @NonNull Button buttonClear,
      @NonNull RecyclerView eventRegistrationFormRecyclerView,
      @NonNull TextView requiredFieldTextView, @NonNull Button sendButton,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomFixedLayout = bottomFixedLayout;
    this.bottomLayout = bottomLayout;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.eventRegistrationFormRecyclerView = eventRegistrationFormRecyclerView;
    this.requiredFieldTextView = requiredFieldTextView;
    this.sendButton = sendButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind casts to
    // LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_registration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventRegistrationFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottomFixedLayout;
      LinearLayout bottomFixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFixedLayout == null) {
        break missingId;
      }

      // The view in the layout must carry the id value held in the library's R class, because this
      // lookup uses that value and not an app id.
      id = com.teltenia.libs.uikit.R.id.bottomLayout;
      NestedScrollView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.eventRegistrationFormRecyclerView;
      // The result is assigned to RecyclerView, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      RecyclerView eventRegistrationFormRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRegistrationFormRecyclerView == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentEventRegistrationFormBinding((LinearLayout) rootView, bottomFixedLayout,
          bottomLayout, buttonCancel, buttonClear, eventRegistrationFormRecyclerView,
          requiredFieldTextView, sendButton, topLayout);
    }
    // Example: if sendButton is missing, the topLayout lookup is skipped and the message is
    // "Missing required view with ID: " followed by a name of the form package:id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
