/*
 * Exposes the message and timestamp text views of a conversation card whose root is a CardView.
 * Callers inflate through either inflate overload, both of which reach bind, or call bind on a
 * card they already have. bind resolves the two children by ID and, at the first one absent,
 * throws with that ID's resource name.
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

public final class ItemConversationCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idTimeStamp;

  private ItemConversationCardBinding(@NonNull CardView rootView, @NonNull TextView idMessage,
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
  public static ItemConversationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The explicit addView below does it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_conversation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationCardBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, a missing idTimeStamp is reported as such even
    // though idMessage was found.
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

      return new ItemConversationCardBinding((CardView) rootView, idMessage, idTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
