/*
 * Binds the item_legend layout, a RelativeLayout root holding one ImageButton, to a small holder
 * with a typed field. inflate creates the tree and passes it to bind, which finds
 * close_legend_button or throws with that view's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class ItemLegendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeLegendButton;

  /**
   * Only bind calls this, and only after confirming the button was found.
   */
  private ItemLegendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeLegendButton) {
    this.rootView = rootView;
    this.closeLegendButton = closeLegendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters; addView
    // attaches the root when that is requested, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child. Its ID is stored before the search so the exception
      // below can name it.
      id = R.id.close_legend_button;
      ImageButton closeLegendButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLegendButton == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ItemLegendBinding((RelativeLayout) rootView, closeLegendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
