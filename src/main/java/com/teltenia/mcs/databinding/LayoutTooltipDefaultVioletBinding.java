/*
 * Binds the layout_tooltip_default_violet layout, whose root is a TooltipViewGroup, to its title
 * and description text views. Both inflate overloads create the tree and call bind, which finds
 * the two text views and fails with the missing one's resource name if either is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.tooltip.TooltipViewGroup;

public final class LayoutTooltipDefaultVioletBinding implements ViewBinding {
  @NonNull
  private final TooltipViewGroup rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutTooltipDefaultVioletBinding(@NonNull TooltipViewGroup rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView titleTextView) {
    // Both text views are assigned once and never replaced, so the binding stays tied to the tree
    // passed to bind.
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TooltipViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipDefaultVioletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipDefaultVioletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tooltip_default_violet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipDefaultVioletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // descriptionTextView is looked up before titleTextView, so when both are missing the
    // description's id is the one reported.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a TooltipViewGroup, otherwise this cast throws ClassCastException.
      return new LayoutTooltipDefaultVioletBinding((TooltipViewGroup) rootView, descriptionTextView,
          titleTextView);
    }
    // For example, if titleTextView is missing, id equals R.id.titleTextView and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
