/*
 * Wraps the run-status overlay layout, which has a LinearLayout root holding a status TextView and
 * a stop Button. inflate builds the tree and calls bind; bind resolves both views by id and throws
 * if either one is absent.
 */
package com.example.actionrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.actionrecorder.R;

/**
 * ViewBinding for {@code res/layout/overlay_run_status.xml}.
 */
public final class OverlayRunStatusBinding implements ViewBinding {

    /**
     * bind casts the root to LinearLayout, so the overlay layout must keep a LinearLayout as its
     * top element.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView overlayStatus;

    @NonNull
    public final Button overlayStop;

    private OverlayRunStatusBinding(@NonNull LinearLayout rootView,
            @NonNull TextView overlayStatus,
            @NonNull Button overlayStop) {
        this.rootView = rootView;
        this.overlayStatus = overlayStatus;
        this.overlayStop = overlayStop;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayRunStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverlayRunStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the root detached, so bind receives the overlay's own root and not the
        // parent; a given parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.overlay_run_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverlayRunStatusBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up: if overlayStop is missing, id stays R.id.overlayStop and
        // the message names it.
        int id;
        id = R.id.overlayStatus;
        TextView overlayStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (overlayStatus != null) {
            id = R.id.overlayStop;
            Button overlayStop = (Button) ViewBindings.findChildViewById(rootView, id);
            if (overlayStop != null) {
                return new OverlayRunStatusBinding((LinearLayout) rootView, overlayStatus, overlayStop);
            }
        }
        // `id` holds the view id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:type/entry name of the missing view, for example
        // com.example.actionrecorder:id/overlayStop.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
