/*
 * Gives typed access to the screen shown once feedback is created: a RelativeLayout root with one
 * button. inflate builds the tree from its layout resource and passes it to bind. bind requires
 * the button to be present and otherwise throws with the button's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentFeedbackCreatedBinding implements
        ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Must exist among the root's descendants; bind refuses to build a binding without it.
     */
    @NonNull
    public final Button backToServicesButton;

    private FragmentFeedbackCreatedBinding(@NonNull RelativeLayout rootView,
            @NonNull Button backToServicesButton) {
        this.rootView = rootView;
        this.backToServicesButton = backToServicesButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackCreatedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackCreatedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the root is returned. Attachment happens afterwards if requested,
        // and a null parent then throws on addView.
        View root = inflater.inflate(R.layout.fragment_feedback_created, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackCreatedBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Set before the lookup so the error path below can name this view.
            id = R.id.backToServicesButton;
            Button backToServicesButton = ViewBindings.findChildViewById(rootView,
                    R.id.backToServicesButton);
            if (backToServicesButton == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the inflated root is not a RelativeLayout.
            return new FragmentFeedbackCreatedBinding((RelativeLayout) rootView,
                    backToServicesButton);
        }
        // Reached only through the break above, so with a single lookup id always names
        // backToServicesButton here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
