/*
 * Binds R.layout.fragment_push_detail_info, whose root is a ScrollView, to an object holding the
 * date TextView and two HtmlTextView fields. inflate builds the tree and calls bind, which either
 * returns all three views or throws naming the first absent id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView;

public final class FragmentPushDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as the project's HtmlTextView, so the view with this id must be of that class, or the
   * cast in bind fails.
   */
  @NonNull
  public final HtmlTextView tvDescription;

  @NonNull
  public final HtmlTextView tvTitle;

  private FragmentPushDetailInfoBinding(@NonNull ScrollView rootView, @NonNull TextView tvDate,
      @NonNull HtmlTextView tvDescription, @NonNull HtmlTextView tvTitle) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens separately below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_push_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushDetailInfoBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HtmlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all three lookups succeed.
      return new FragmentPushDetailInfoBinding((ScrollView) rootView, tvDate, tvDescription,
          tvTitle);
    }
    // id still holds the last id tried, for example R.id.tvTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
