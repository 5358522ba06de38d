/*
 * Gives typed access to the item_services_useful_contact layout: an NlmkShadowLayout root and its
 * title TextView. The inflate overloads load the layout and delegate to bind, which finds the
 * title by id and throws, naming it, if it is absent.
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
import com.teltenia.ui.shadow_view.NlmkShadowLayout;

public final class ItemServicesUsefulContactBinding implements ViewBinding {
  @NonNull
  private final NlmkShadowLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemServicesUsefulContactBinding(@NonNull NlmkShadowLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NlmkShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesUsefulContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesUsefulContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off in the inflater call and done by the addView below instead;
    // bind then gets the inflated root whether or not it was attached.
    View root = inflater.inflate(R.layout.item_services_useful_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesUsefulContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be an NlmkShadowLayout, or the cast fails.
      return new ItemServicesUsefulContactBinding((NlmkShadowLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
