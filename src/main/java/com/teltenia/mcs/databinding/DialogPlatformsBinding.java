/*
 * Wraps the dialog_platforms layout so callers get its recycler view and title as typed fields
 * instead of looking them up. inflate builds the view tree and hands the root to bind. bind looks
 * up the recycler view first and then the title, casts the root to LinearLayout, and stores all
 * three. If either child is missing, bind throws and names the ID that was not found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class DialogPlatformsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView platformsRecyclerView;

    @NonNull
    public final TextView title;

    private DialogPlatformsBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView platformsRecyclerView,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.platformsRecyclerView = platformsRecyclerView;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlatformsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false stops the inflater from attaching the root, while a non-null parent still
        // supplies layout parameters. Attaching happens only in the branch below, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_platforms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogPlatformsBinding bind(@NonNull View rootView) {
        // viewId is set to each ID just before its lookup, so the message below names the first
        // missing view. For example, if the recycler view is found but the title is not, viewId
        // still holds the title ID.
        int viewId = R.id.platformsRecyclerView;
        RecyclerView platformsRecyclerView =
                ViewBindings.findChildViewById(rootView, R.id.platformsRecyclerView);
        if (platformsRecyclerView != null) {
            // The title is looked up with the ID declared in androidx.media.R, not the app's own R
            // class.
            viewId = androidx.media.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, androidx.media.R.id.title);
            if (title != null) {
                return new DialogPlatformsBinding(
                        (LinearLayout) rootView,
                        platformsRecyclerView,
                        title
                );
            }
        }

        String resourceName = rootView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
