/*
 * Binds a document card: a MaterialCardView root holding author, date, description, icon, a nested
 * RecyclerView of messages, a priority image with its LinearLayout container, and a title. inflate
 * builds the view tree and delegates to bind. bind resolves the eight children in a fixed order
 * and stops at the first one it cannot find, so a binding is only returned when every field is
 * present. The fields are final, so each binding keeps the views it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

public final class ItemDocBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final ImageView priority;

  @NonNull
  public final LinearLayout priorityLayout;

  @NonNull
  public final TextView title;

  private ItemDocBinding(@NonNull MaterialCardView rootView, @NonNull TextView author,
      @NonNull TextView date, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull RecyclerView messages, @NonNull ImageView priority,
      @NonNull LinearLayout priorityLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.date = date;
    this.description = description;
    this.icon = icon;
    this.messages = messages;
    this.priority = priority;
    this.priorityLayout = priorityLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the parent only shapes layout parameters; when true, the view is
    // added here, and a null parent would throw.
    View root = inflater.inflate(R.layout.item_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming that view. For
    // example, if author and date are found but description is not, the exception names the
    // description id and the later lookups never run.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This id comes from the ui_kit_deprecated module's R class, and title's id comes from
      // androidx.media's R class. The lookup matches the integer value against the inflated tree.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.messages;
      // The generic lookup casts the found view to RecyclerView on assignment, so a view of
      // another type under this id throws ClassCastException rather than returning null.
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.priority;
      ImageView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.priority_layout;
      LinearLayout priorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityLayout == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout whose root is not a card fails here.
      return new ItemDocBinding((MaterialCardView) rootView, author, date, description, icon,
          messages, priority, priorityLayout, title);
    }
    // getResourceName turns the integer id into its full resource name, and the failure is
    // reported as a NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
