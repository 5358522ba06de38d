/*
 * Binds the fragment_services layout, a LinearLayout root holding two MenuButtonView entries for
 * the anonymous hotline and feedback. inflate creates the tree, optionally attaches it, and calls
 * bind. bind looks up the two buttons by id and exposes the root a second time as buttonsLayout.
 * The resulting binding holds three references that never change. A missing button aborts with a
 * NullPointerException naming its id.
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

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuButtonView anonymousHotlineButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MenuButtonView feedbackButton;

  private FragmentServicesBinding(@NonNull LinearLayout rootView,
      @NonNull MenuButtonView anonymousHotlineButton, @NonNull LinearLayout buttonsLayout,
      @NonNull MenuButtonView feedbackButton) {
    this.rootView = rootView;
    this.anonymousHotlineButton = anonymousHotlineButton;
    this.buttonsLayout = buttonsLayout;
    this.feedbackButton = feedbackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated LinearLayout itself. This matters
    // because bind casts that object to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.anonymous_hotline_button;
      // MenuButtonView is the app's own view type, and the lookup result is cast to it on
      // assignment. A view with this id but another class throws ClassCastException.
      MenuButtonView anonymousHotlineButton = ViewBindings.findChildViewById(rootView, id);
      if (anonymousHotlineButton == null) {
        break missingId;
      }

      // buttonsLayout is not looked up: it is the root itself cast to LinearLayout, so
      // buttonsLayout and getRoot() return the same object and no id check applies to it. A root
      // of another class throws ClassCastException here, before feedback_button is checked.
      LinearLayout buttonsLayout = (LinearLayout) rootView;

      id = R.id.feedback_button;
      MenuButtonView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as buttonsLayout.
      return new FragmentServicesBinding((LinearLayout) rootView, anonymousHotlineButton,
          buttonsLayout, feedbackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
