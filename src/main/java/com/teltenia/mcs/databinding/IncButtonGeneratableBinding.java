/*
 * Gives typed access to the inc_button_generatable layout: a LinearLayout root holding a header
 * text, a necessary-field hint and a SimpleRoundedButtonView. Both inflate overloads build the
 * tree and hand its root to bind. bind finds the three children by id and returns a binding, or
 * throws naming the first one missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView;

public final class IncButtonGeneratableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRoundedButtonView btnButtonField;

  @NonNull
  public final TextView tvButtonHeader;

  @NonNull
  public final TextView tvNecessaryHint;

  /**
   * Reached only from bind, once all three children have been found.
   */
  private IncButtonGeneratableBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleRoundedButtonView btnButtonField, @NonNull TextView tvButtonHeader,
      @NonNull TextView tvNecessaryHint) {
    this.rootView = rootView;
    this.btnButtonField = btnButtonField;
    this.tvButtonHeader = tvButtonHeader;
    this.tvNecessaryHint = tvNecessaryHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncButtonGeneratableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncButtonGeneratableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, if any, only
    // shapes its layout params and is attached explicitly next.
    View root = inflater.inflate(R.layout.inc_button_generatable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncButtonGeneratableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in field order and stop at the first miss, so if both the header and the hint
    // are absent only the header's id is reported.
    missingId: {
      id = R.id.btnButtonField;
      SimpleRoundedButtonView btnButtonField = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonField == null) {
        break missingId;
      }

      id = R.id.tvButtonHeader;
      TextView tvButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonHeader == null) {
        break missingId;
      }

      id = R.id.tvNecessaryHint;
      TextView tvNecessaryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessaryHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new IncButtonGeneratableBinding((LinearLayout) rootView, btnButtonField,
          tvButtonHeader, tvNecessaryHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
