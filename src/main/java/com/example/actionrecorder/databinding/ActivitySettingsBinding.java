/*
 * Holds typed references to the settings screen's views: a toolbar, two radio groups, five radio
 * buttons and a save button, all under a ScrollView root. An instance comes either from inflate,
 * which builds the tree from the activity_settings layout and hands it to bind, or from bind on a
 * tree that already exists. bind looks up every view by id before it calls the constructor, so a
 * binding it returns holds no null field; if a view is missing, bind throws instead.
 */
package com.example.actionrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.actionrecorder.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for {@code res/layout/activity_settings.xml}.
 *
 * <p>Field names match the {@code id}s declared in the XML.</p>
 */
public final class ActivitySettingsBinding implements ViewBinding {

    /**
     * Top of the bound tree, returned by getRoot; bind casts the passed view to ScrollView, so a
     * root of any other type fails there with a ClassCastException.
     */
    private final ScrollView rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RadioGroup deviceGroup;

    @NonNull
    public final RadioButton deviceCmf1;

    @NonNull
    public final RadioButton deviceNothing2a;

    @NonNull
    public final RadioButton devicePixel10;

    @NonNull
    public final RadioGroup roleGroup;

    @NonNull
    public final RadioButton roleMain;

    @NonNull
    public final RadioButton roleSub;

    @NonNull
    public final MaterialButton saveButton;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the parameters follow the alphabetical order of the id names, not the field order above.
     */
    private ActivitySettingsBinding(@NonNull ScrollView rootView,
            @NonNull RadioButton deviceCmf1,
            @NonNull RadioGroup deviceGroup,
            @NonNull RadioButton deviceNothing2a,
            @NonNull RadioButton devicePixel10,
            @NonNull RadioGroup roleGroup,
            @NonNull RadioButton roleMain,
            @NonNull RadioButton roleSub,
            @NonNull MaterialButton saveButton,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.deviceCmf1 = deviceCmf1;
        this.deviceGroup = deviceGroup;
        this.deviceNothing2a = deviceNothing2a;
        this.devicePixel10 = devicePixel10;
        this.roleGroup = roleGroup;
        this.roleMain = roleMain;
        this.roleSub = roleSub;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params here, because false stops inflate from
        // attaching the root; with true, inflate would return the parent, and bind must receive
        // the layout's own root.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the fall-through after the nested checks still knows
        // which view was missing. Lookups run in alphabetical order of id name: if roleMain is
        // absent, the five lookups before it succeed, id stays R.id.roleMain, and the exception
        // names that view.
        int id;
        id = R.id.deviceCmf1;
        // The cast fixes the expected class, so a view with the right id but the wrong type fails
        // here with a ClassCastException rather than with the exception at the end.
        RadioButton deviceCmf1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (deviceCmf1 != null) {
            id = R.id.deviceGroup;
            RadioGroup deviceGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (deviceGroup != null) {
                id = R.id.deviceNothing2a;
                RadioButton deviceNothing2a = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                if (deviceNothing2a != null) {
                    id = R.id.devicePixel10;
                    RadioButton devicePixel10 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (devicePixel10 != null) {
                        id = R.id.roleGroup;
                        RadioGroup roleGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                        if (roleGroup != null) {
                            id = R.id.roleMain;
                            RadioButton roleMain = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (roleMain != null) {
                                id = R.id.roleSub;
                                RadioButton roleSub = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (roleSub != null) {
                                    id = R.id.saveButton;
                                    MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (saveButton != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // Reached only when all nine lookups have returned a
                                            // view.
                                            return new ActivitySettingsBinding((ScrollView) rootView,
                                                    deviceCmf1, deviceGroup, deviceNothing2a,
                                                    devicePixel10, roleGroup, roleMain, roleSub,
                                                    saveButton, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `id` holds the view id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the package:type/entry form, for example
        // com.example.actionrecorder:id/roleSub, so the message names the exact view in the
        // layout.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
