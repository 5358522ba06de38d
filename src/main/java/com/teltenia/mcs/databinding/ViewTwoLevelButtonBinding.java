/*
 * Binds the view_two_level_button layout, whose root is a LinearLayout, to a top image and top and
 * bottom text views. It also exposes the root again as roundedButtonMainLayout. The inflate
 * overloads create the layout detached, optionally add it to a parent, and hand the root to bind.
 * bind looks up the children in a fixed order and throws naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewTwoLevelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTop;

  /**
   * Same LinearLayout instance as the root, set by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout roundedButtonMainLayout;

  @NonNull
  public final TextView textViewBottom;

  @NonNull
  public final TextView textViewTop;

  private ViewTwoLevelButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTop, @NonNull LinearLayout roundedButtonMainLayout,
      @NonNull TextView textViewBottom, @NonNull TextView textViewTop) {
    this.rootView = rootView;
    this.imageViewTop = imageViewTop;
    this.roundedButtonMainLayout = roundedButtonMainLayout;
    this.textViewBottom = textViewBottom;
    this.textViewTop = textViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoLevelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoLevelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes LayoutParams only; the view is not added during inflation.
    View root = inflater.inflate(R.layout.view_two_level_button, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoLevelButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Check order is imageViewTop, textViewBottom, textViewTop; bottom comes before top, so with
    // both texts absent textViewBottom is reported.
    missingId: {
      id = R.id.imageViewTop;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      // The cast runs after the image lookup, so a missing top image is reported before a
      // non-LinearLayout root raises ClassCastException.
      LinearLayout roundedButtonMainLayout = (LinearLayout) rootView;

      id = R.id.textViewBottom;
      TextView textViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottom == null) {
        break missingId;
      }

      id = R.id.textViewTop;
      TextView textViewTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop == null) {
        break missingId;
      }

      // The root argument and roundedButtonMainLayout are one object.
      return new ViewTwoLevelButtonBinding((LinearLayout) rootView, imageViewTop,
          roundedButtonMainLayout, textViewBottom, textViewTop);
    }
    // Example: image and bottom text found but top text absent means id is R.id.textViewTop, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
