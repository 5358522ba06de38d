/*
 * Binds view_titled_button content that is inflated into a supplied parent, which becomes the
 * binding's root. The content holds a SimpleRoundedButtonView and its title text. inflate attaches
 * the layout's views to the parent and passes the parent to bind. bind finds both views and throws
 * naming the first one missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView;

public final class ViewTitledButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleRoundedButtonView button;

  @NonNull
  public final TextView buttonTitle;

  private ViewTitledButtonBinding(@NonNull View rootView,
      @NonNull SimpleRoundedButtonView button, @NonNull TextView buttonTitle) {
    this.rootView = rootView;
    this.button = button;
    this.buttonTitle = buttonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitledButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the argument name before inflation when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent because parent is non-null; no addView call is
    // needed.
    inflater.inflate(R.layout.view_titled_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitledButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Button is checked before title, so with both absent the message names R.id.button.
    missingId: {
      id = R.id.button;
      // A view with this id of another class raises ClassCastException at this assignment.
      SimpleRoundedButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonTitle;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      return new ViewTitledButtonBinding(rootView, button, buttonTitle);
    }
    // Reached only by break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
