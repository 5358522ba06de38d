/*
 * Binds the item_feed_search_recent_request layout, whose LinearLayout root holds one required
 * button. With a single lookup, bind needs no labeled block: it throws NullPointerException naming
 * that button's id at once if the button is absent, and otherwise wraps the root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemFeedSearchRecentRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button recentRequestButton;

    private ItemFeedSearchRecentRequestBinding(@NonNull LinearLayout rootView,
            @NonNull Button recentRequestButton) {
        this.rootView = rootView;
        this.recentRequestButton = recentRequestButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedSearchRecentRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedSearchRecentRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attaching happens afterwards and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_feed_search_recent_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedSearchRecentRequestBinding bind(@NonNull View rootView) {
        // This id is camel-cased, unlike the underscore ids in the sibling bindings, and
        // getResourceName puts it in the message exactly as written.
        int id = R.id.recentRequestButton;
        Button recentRequestButton = ViewBindings.findChildViewById(rootView, id);
        if (recentRequestButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemFeedSearchRecentRequestBinding((LinearLayout) rootView,
                    recentRequestButton);
    }
}
