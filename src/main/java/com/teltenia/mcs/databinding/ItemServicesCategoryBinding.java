/*
 * Binds the item_services_category layout, whose root is an NlmkShadowLayout, to four children: a
 * RelativeLayout, a CounterBadge, an ImageView and a TextView. inflate creates the tree and passes
 * its root to bind. bind looks the children up in order (child_view, counterBadge, iv_icon,
 * txt_category) and stops at the first missing one by throwing a NullPointerException with its
 * resource name. A returned binding thus holds non-null references for all four.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.CounterBadge;
import com.teltenia.mcs.R;
import com.teltenia.ui.shadow_view.NlmkShadowLayout;

public final class ItemServicesCategoryBinding implements ViewBinding {
  @NonNull
  private final NlmkShadowLayout rootView;

  @NonNull
  public final RelativeLayout childView;

  @NonNull
  public final CounterBadge counterBadge;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView txtCategory;

  private ItemServicesCategoryBinding(@NonNull NlmkShadowLayout rootView,
      @NonNull RelativeLayout childView, @NonNull CounterBadge counterBadge,
      @NonNull ImageView ivIcon, @NonNull TextView txtCategory) {
    this.rootView = rootView;
    this.childView = childView;
    this.counterBadge = counterBadge;
    this.ivIcon = ivIcon;
    this.txtCategory = txtCategory;
  }

  @Override
  @NonNull
  public NlmkShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the shadow layout itself; the parent only provides
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_services_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so on a break id holds the first id in this
    // order that was not found, e.g. iv_icon when the icon is missing even if txt_category is
    // missing too.
    missingId: {
      id = R.id.child_view;
      RelativeLayout childView = ViewBindings.findChildViewById(rootView, id);
      if (childView == null) {
        break missingId;
      }

      id = R.id.counterBadge;
      CounterBadge counterBadge = ViewBindings.findChildViewById(rootView, id);
      if (counterBadge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // All children are found before the root is cast, so a wrong root class throws
      // ClassCastException only after the lookups succeed.
      return new ItemServicesCategoryBinding((NlmkShadowLayout) rootView, childView, counterBadge,
          ivIcon, txtCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
