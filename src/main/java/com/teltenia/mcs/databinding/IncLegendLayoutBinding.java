/*
 * Binds the inc_legend_layout layout, a RelativeLayout root holding a floating action button and
 * an included legend section. bind finds both children by id, then passes the legend section's
 * view to ItemLegendBinding.bind, so callers get a nested binding rather than a bare View. inflate
 * builds the tree and delegates to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltenia.mcs.R;

public final class IncLegendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonLegend;

  /**
   * A nested binding, not a view; it is built from the child found under R.id.layoutLegend.
   */
  @NonNull
  public final ItemLegendBinding layoutLegend;

  private IncLegendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonLegend, @NonNull ItemLegendBinding layoutLegend) {
    this.rootView = rootView;
    this.buttonLegend = buttonLegend;
    this.layoutLegend = layoutLegend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncLegendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncLegendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_legend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncLegendLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonLegend;
      FloatingActionButton buttonLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegend == null) {
        break missingId;
      }

      id = R.id.layoutLegend;
      // Typed as a plain View because only its presence is checked here; typed wrapping is left to
      // ItemLegendBinding.bind on the next step.
      View layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }
      ItemLegendBinding binding_layoutLegend = ItemLegendBinding.bind(layoutLegend);

      // The root cast assumes a RelativeLayout; a different root type throws ClassCastException
      // after both lookups succeed.
      return new IncLegendLayoutBinding((RelativeLayout) rootView, buttonLegend,
          binding_layoutLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
