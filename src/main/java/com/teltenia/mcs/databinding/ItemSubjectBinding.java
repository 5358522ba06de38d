/*
 * Holds the views of the item_subject layout: a LinearLayout root that doubles as
 * subjectMainLayout, and a MenuButtonView child. bind looks up only the MenuButtonView by id. The
 * main layout field is the root itself, so it needs no lookup and can never be the reported
 * missing id.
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

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuButtonView subjectButtonView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout subjectMainLayout;

  private ItemSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull MenuButtonView subjectButtonView, @NonNull LinearLayout subjectMainLayout) {
    this.rootView = rootView;
    this.subjectButtonView = subjectButtonView;
    this.subjectMainLayout = subjectMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subject_button_view;
      MenuButtonView subjectButtonView = ViewBindings.findChildViewById(rootView, id);
      if (subjectButtonView == null) {
        break missingId;
      }

      // The root fills this field too; a root that is not a LinearLayout throws ClassCastException
      // here, before the constructor runs.
      LinearLayout subjectMainLayout = (LinearLayout) rootView;

      return new ItemSubjectBinding((LinearLayout) rootView, subjectButtonView, subjectMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
