/*
 * Binds the fragment_ipr_main layout, a LinearLayout root holding four MenuButtonView children,
 * into final fields. Inflate loads the layout and passes the root to bind. bind looks the buttons
 * up in the order iprDocsButton, iprListButton, iprPlaceButton, iprRequestButton. It then either
 * returns a binding holding all four or throws, naming the first id not found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentIprMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuButtonView iprDocsButton;

  @NonNull
  public final MenuButtonView iprListButton;

  @NonNull
  public final MenuButtonView iprPlaceButton;

  @NonNull
  public final MenuButtonView iprRequestButton;

  /**
   * bind is the only caller of this private constructor, so the four buttons are always set
   * together.
   */
  private FragmentIprMainBinding(@NonNull LinearLayout rootView,
      @NonNull MenuButtonView iprDocsButton, @NonNull MenuButtonView iprListButton,
      @NonNull MenuButtonView iprPlaceButton, @NonNull MenuButtonView iprRequestButton) {
    this.rootView = rootView;
    this.iprDocsButton = iprDocsButton;
    this.iprListButton = iprListButton;
    this.iprPlaceButton = iprPlaceButton;
    this.iprRequestButton = iprRequestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so true with a null
    // parent throws when addView is called.
    View root = inflater.inflate(R.layout.fragment_ipr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprMainBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break out of this labeled block lands on the error lines. For example, if only
    // iprPlaceButton is missing, id was last set to R.id.iprPlaceButton, and iprRequestButton is
    // never looked up.
    missingId: {
      id = R.id.iprDocsButton;
      MenuButtonView iprDocsButton = ViewBindings.findChildViewById(rootView, id);
      if (iprDocsButton == null) {
        break missingId;
      }

      id = R.id.iprListButton;
      MenuButtonView iprListButton = ViewBindings.findChildViewById(rootView, id);
      if (iprListButton == null) {
        break missingId;
      }

      id = R.id.iprPlaceButton;
      MenuButtonView iprPlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (iprPlaceButton == null) {
        break missingId;
      }

      id = R.id.iprRequestButton;
      MenuButtonView iprRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (iprRequestButton == null) {
        break missingId;
      }

      return new FragmentIprMainBinding((LinearLayout) rootView, iprDocsButton, iprListButton,
          iprPlaceButton, iprRequestButton);
    }
    // Resolves the failing numeric id to its resource name, so the message names the view instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
