/*
 * Binds a user conversation item: a FrameLayout root holding a CardView, with message and
 * timestamp texts. Both inflate overloads end in bind, which fetches the three children in order
 * (message, timestamp, card) and throws at the first absent one, naming it by resource name. The
 * resulting object just holds the root and those three views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemConversationCardUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idTimeStamp;

  /**
   * Child card of the FrameLayout root; getRoot returns the FrameLayout, not this card.
   */
  @NonNull
  public final CardView userCardId;

  private ItemConversationCardUserBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idMessage, @NonNull TextView idTimeStamp, @NonNull CardView userCardId) {
    this.rootView = rootView;
    this.idMessage = idMessage;
    this.idTimeStamp = idTimeStamp;
    this.userCardId = userCardId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationCardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationCardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached, and it is added to parent only if asked. A true
    // flag requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_conversation_card_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationCardUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idMessage;
      TextView idMessage = ViewBindings.findChildViewById(rootView, id);
      if (idMessage == null) {
        break missingId;
      }

      id = R.id.idTimeStamp;
      TextView idTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (idTimeStamp == null) {
        break missingId;
      }

      // Looked up last, so a missing card is reported only when both texts are present.
      id = R.id.userCardId;
      CardView userCardId = ViewBindings.findChildViewById(rootView, id);
      if (userCardId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemConversationCardUserBinding((FrameLayout) rootView, idMessage, idTimeStamp,
          userCardId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
