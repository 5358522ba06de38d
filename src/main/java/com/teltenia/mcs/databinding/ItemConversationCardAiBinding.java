/*
 * Binds an AI conversation card, whose root is a CardView, to its message text and timestamp text.
 * inflate creates the layout and forwards its root to bind, which can also wrap a card inflated
 * elsewhere. bind finds both text views by ID and throws, naming whichever is missing first.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemConversationCardAiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idTimeStamp;

  private ItemConversationCardAiBinding(@NonNull CardView rootView, @NonNull TextView idMessage,
      @NonNull TextView idTimeStamp) {
    this.rootView = rootView;
    this.idMessage = idMessage;
    this.idTimeStamp = idTimeStamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationCardAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationCardAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the card itself. When attachToParent is true,
    // the card is added to the non-null parent afterwards.
    View root = inflater.inflate(R.layout.item_conversation_card_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationCardAiBinding bind(@NonNull View rootView) {
    int id;
    // idMessage is checked before idTimeStamp, so if both are missing the error names idMessage.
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

      // The root must be a CardView or this cast throws.
      return new ItemConversationCardAiBinding((CardView) rootView, idMessage, idTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
