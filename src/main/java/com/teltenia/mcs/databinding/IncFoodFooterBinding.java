/*
 * Wraps the inc_food_footer layout, a CardView root with four required children: Button
 * basketButton, LinearLayout bottomButtonsLayout, ProgressBar bottomProgressBar and FrameLayout
 * historyButton. bind resolves the four IDs in that order and throws a NullPointerException naming
 * the first one absent. The inflate overloads create the tree and delegate to bind. The fields
 * refer to views in that tree, so changes made through them show in it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncFoodFooterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button basketButton;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * Bound as a FrameLayout, not a Button, so only FrameLayout and View methods are available
   * through this field.
   */
  @NonNull
  public final FrameLayout historyButton;

  private IncFoodFooterBinding(@NonNull CardView rootView, @NonNull Button basketButton,
      @NonNull LinearLayout bottomButtonsLayout, @NonNull ProgressBar bottomProgressBar,
      @NonNull FrameLayout historyButton) {
    this.rootView = rootView;
    this.basketButton = basketButton;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.bottomProgressBar = bottomProgressBar;
    this.historyButton = historyButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFoodFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFoodFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_food_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFoodFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.basketButton;
      Button basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      // Each later lookup is reached only if every earlier one succeeded. For example, a layout
      // lacking both basketButton and historyButton reports basketButton.
      id = R.id.bottomButtonsLayout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.bottomProgressBar;
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.historyButton;
      FrameLayout historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new IncFoodFooterBinding((CardView) rootView, basketButton, bottomButtonsLayout,
          bottomProgressBar, historyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
