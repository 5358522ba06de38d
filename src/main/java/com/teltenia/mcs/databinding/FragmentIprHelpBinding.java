/*
 * Binds the fragment_ipr_help layout, a LinearLayout root holding a MenuButtonView and a
 * RecyclerView, into final fields. Inflate loads the layout and passes its root to bind. bind
 * finds cityButton first and the RecyclerView second, and throws on the first one absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentIprHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuButtonView cityButton;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  /**
   * Reached only from bind once both views are found, so neither field is ever null.
   */
  private FragmentIprHelpBinding(@NonNull LinearLayout rootView,
      @NonNull MenuButtonView cityButton, @NonNull RecyclerView questionsRecyclerView) {
    this.rootView = rootView;
    this.cityButton = cityButton;
    this.questionsRecyclerView = questionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached, and it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ipr_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If cityButton is missing, the RecyclerView is never searched for, so the error names
    // cityButton even when both views are absent.
    missingId: {
      id = R.id.cityButton;
      MenuButtonView cityButton = ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      return new FragmentIprHelpBinding((LinearLayout) rootView, cityButton, questionsRecyclerView);
    }
    // Only reached through a break; id then holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
