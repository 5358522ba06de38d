/*
 * Gives typed access to the popup window layout, whose root is an NlmkShadowLayout wrapping a
 * LinearLayout container. inflate creates the layout, adds it to parent only on request, and
 * passes the root to bind. bind finds popup_container and then casts the root.
 */
package com.teltenia.mcs.ui_kit_deprecated.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.ui_kit_deprecated.R;
import com.teltenia.ui.shadow_view.NlmkShadowLayout;

public final class ViewPopupWindowBinding implements ViewBinding {
  @NonNull
  private final NlmkShadowLayout rootView;

  @NonNull
  public final LinearLayout popupContainer;

  private ViewPopupWindowBinding(@NonNull NlmkShadowLayout rootView,
      @NonNull LinearLayout popupContainer) {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public NlmkShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout root, which is what
    // bind expects. addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.view_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popup_container;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after the container lookup has
      // succeeded.
      return new ViewPopupWindowBinding((NlmkShadowLayout) rootView, popupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
