/*
 * Binds the base_ai_toolbar layout, whose root is a Toolbar holding two icons, a title and a
 * subtitle. The root is also exposed as aiToolbar. inflate inflates the layout, optionally
 * attaches it, and calls bind. bind finds the four children in a fixed order and throws a
 * NullPointerException naming the first id that is absent. getRoot returns the Toolbar type, so
 * callers can use it as a Toolbar without casting.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class BaseAiToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView aiLeftIcon;

  @NonNull
  public final ImageView aiRightIcon;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final Toolbar aiToolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  private BaseAiToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView aiLeftIcon,
      @NonNull ImageView aiRightIcon, @NonNull Toolbar aiToolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.aiLeftIcon = aiLeftIcon;
    this.aiRightIcon = aiRightIcon;
    this.aiToolbar = aiToolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAiToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAiToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the toolbar root, not parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.base_ai_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAiToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checks run ai_left_icon, ai_right_icon, toolbar_subtitle, then toolbar_title. If both the
      // right icon and the title are absent, for example, only ai_right_icon is reported.
      id = R.id.ai_left_icon;
      ImageView aiLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiLeftIcon == null) {
        break missingId;
      }

      id = R.id.ai_right_icon;
      ImageView aiRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiRightIcon == null) {
        break missingId;
      }

      // The toolbar is the root itself, so it is cast rather than looked up. A root of another
      // type throws ClassCastException here, before the subtitle and title are checked.
      Toolbar aiToolbar = (Toolbar) rootView;

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and aiToolbar are passed as the same view, and only a root that passed every
      // check reaches this point.
      return new BaseAiToolbarBinding((Toolbar) rootView, aiLeftIcon, aiRightIcon, aiToolbar,
          toolbarSubtitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
