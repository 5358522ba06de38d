/*
 * Gives a conversation item laid out in a LinearLayout access to its copy icon, message text and
 * timestamp text. inflate builds the layout and passes the root to bind. bind finds the three
 * children in that order and throws with the resource name of the first one absent. Field names
 * here don't follow the layout IDs exactly, which matters when renaming either side.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemConversationCardWithCopyIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCopyIcon;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idTimestamp;

  private ItemConversationCardWithCopyIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCopyIcon, @NonNull TextView idMessage, @NonNull TextView idTimestamp) {
    this.rootView = rootView;
    this.idCopyIcon = idCopyIcon;
    this.idMessage = idMessage;
    this.idTimestamp = idTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationCardWithCopyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationCardWithCopyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind receives the inflated root. Attaching to parent, which must
    // then be non-null, happens below.
    View root = inflater.inflate(R.layout.item_conversation_card_with_copy_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationCardWithCopyIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idCopyIcon;
      ImageView idCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCopyIcon == null) {
        break missingId;
      }

      // The ID is id_Message while the field is idMessage, and the two are linked only by this
      // line.
      id = R.id.id_Message;
      TextView idMessage = ViewBindings.findChildViewById(rootView, id);
      if (idMessage == null) {
        break missingId;
      }

      // Likewise, the ID id_timestamp feeds the field idTimestamp.
      id = R.id.id_timestamp;
      TextView idTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (idTimestamp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemConversationCardWithCopyIconBinding((LinearLayout) rootView, idCopyIcon,
          idMessage, idTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
