/*
 * Binds the first screen of the feedback flow: a RelativeLayout root holding one button. The tree
 * comes either from inflate, which inflates the layout resource, or from bind on a tree that
 * already exists. bind must find the button among the root's descendants before it creates a
 * binding.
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

public final class FragmentFeedbackStartBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child reference. It is final, so it stays bound to the button found when bind ran.
     */
    @NonNull
    public final Button giveFeedbackButton;

    private FragmentFeedbackStartBinding(@NonNull RelativeLayout rootView,
            @NonNull Button giveFeedbackButton) {
        this.rootView = rootView;
        this.giveFeedbackButton = giveFeedbackButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackStartBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackStartBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for the root;
        // attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_feedback_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackStartBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.giveFeedbackButton;
            Button giveFeedbackButton = ViewBindings.findChildViewById(rootView,
                    R.id.giveFeedbackButton);
            // On a miss, control leaves the labeled block and skips the constructor, and the
            // NullPointerException below carries the resource name of giveFeedbackButton.
            if (giveFeedbackButton == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentFeedbackStartBinding((RelativeLayout) rootView, giveFeedbackButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
