/*
 * Binds the item_application_search layout: a ConstraintLayout root with description and title
 * TextViews, a RadioButton and a RadioGroup. The inflate overloads create the view tree and pass
 * it to bind. bind looks the four children up one after another and returns the binding only if
 * all are present; the first missing one is reported by resource name. The description and title
 * IDs are taken from other modules' R classes, so the layout must declare those views with the
 * same ID resources.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemApplicationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RadioButton isSelectedBtn;

  @NonNull
  public final RadioGroup isSelectedGroup;

  @NonNull
  public final TextView title;

  private ItemApplicationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RadioButton isSelectedBtn,
      @NonNull RadioGroup isSelectedGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.isSelectedBtn = isSelectedBtn;
    this.isSelectedGroup = isSelectedGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied; the caller adds
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_application_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This ID comes from the com.teltenia.mcs.ui_kit_deprecated R class, so the layout's description
      // view must use that same ID resource. Lookups run description, isSelectedBtn,
      // isSelectedGroup, title.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The button and the group are looked up separately, so each needs its own ID in the layout;
      // bind does not check that the button sits inside the group.
      id = R.id.isSelectedBtn;
      RadioButton isSelectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedBtn == null) {
        break missingId;
      }

      id = R.id.isSelectedGroup;
      RadioGroup isSelectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedGroup == null) {
        break missingId;
      }

      // title is resolved through androidx.media's R class and is the last of the four lookups; if
      // only it is missing, id holds this value when the break fires, so the message names title.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four views were found.
      return new ItemApplicationSearchBinding((ConstraintLayout) rootView, description,
          isSelectedBtn, isSelectedGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
