/*
 * Binds view_redesign_menu_button content that is inflated straight into a parent the caller
 * supplies, so that parent, not a new view, becomes the binding's root. inflate adds the layout's
 * views to the parent and then calls bind on the parent. bind looks up the bottom text, divider
 * and top text among the parent's descendants and throws on the first one absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewRedesignMenuButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView topTextView;

  private ViewRedesignMenuButtonBinding(@NonNull View rootView, @NonNull TextView bottomTextView,
      @NonNull View dividerView, @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.dividerView = dividerView;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedesignMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, before inflation touches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated content to it,
    // so no separate addView follows.
    inflater.inflate(R.layout.view_redesign_menu_button, parent);
    // bind gets the parent, so lookups cover everything under it, including views it held before
    // this call; a duplicate id there could be matched instead.
    return bind(parent);
  }

  @NonNull
  public static ViewRedesignMenuButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.topTextView;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // rootView is kept uncast because any View may serve as root here.
      return new ViewRedesignMenuButtonBinding(rootView, bottomTextView, dividerView, topTextView);
    }
    // id holds the first missing id in check order: bottom text, divider, then top text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
