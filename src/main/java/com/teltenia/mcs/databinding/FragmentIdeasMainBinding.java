/*
 * Binds the fragment_ideas_main layout, whose root is a RelativeLayout, exposing two
 * MenuButtonView entries, two Buttons and a LinearLayout named topLayout. inflate builds the view
 * tree and passes it to bind. bind looks each child up by id in the order allIdeasButton,
 * helpButton, ideasMyButton, submitIdeaButton, topLayout, and throws a NullPointerException naming
 * the first absent id. Because the constructor is private, every instance comes from bind with all
 * five fields non-null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentIdeasMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MenuButtonView is the app's own view type; the binding stores it and sets nothing on it.
   */
  @NonNull
  public final MenuButtonView allIdeasButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final MenuButtonView ideasMyButton;

  @NonNull
  public final Button submitIdeaButton;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentIdeasMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuButtonView allIdeasButton, @NonNull Button helpButton,
      @NonNull MenuButtonView ideasMyButton, @NonNull Button submitIdeaButton,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.allIdeasButton = allIdeasButton;
    this.helpButton = helpButton;
    this.ideasMyButton = ideasMyButton;
    this.submitIdeaButton = submitIdeaButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeasMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeasMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ideas_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeasMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before checking for null, so a break leaves id naming the missing view;
    // if ideasMyButton is absent, submitIdeaButton and topLayout are never looked up.
    missingId: {
      id = R.id.allIdeasButton;
      MenuButtonView allIdeasButton = ViewBindings.findChildViewById(rootView, id);
      if (allIdeasButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.ideasMyButton;
      MenuButtonView ideasMyButton = ViewBindings.findChildViewById(rootView, id);
      if (ideasMyButton == null) {
        break missingId;
      }

      id = R.id.submitIdeaButton;
      Button submitIdeaButton = ViewBindings.findChildViewById(rootView, id);
      if (submitIdeaButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child lookup has succeeded.
      return new FragmentIdeasMainBinding((RelativeLayout) rootView, allIdeasButton, helpButton,
          ideasMyButton, submitIdeaButton, topLayout);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
