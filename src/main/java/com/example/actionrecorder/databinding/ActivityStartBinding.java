/*
 * Holds typed references to every view the start screen's code reaches, resolved from the
 * activity_start layout under a ScrollView root. inflate builds the tree and passes its root to
 * bind, and bind can also wrap a tree that was inflated elsewhere. bind looks up nineteen views
 * one after another, and each lookup runs only if the one before it returned a view, so it either
 * returns a binding whose fields are all non-null or throws at the first missing id. A caller then
 * reads the fields directly, for example to read text from the input fields or to attach click
 * listeners to the two buttons.
 */
package com.example.actionrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.actionrecorder.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding for {@code res/layout/activity_start.xml}.
 *
 * <p>Field names below match the {@code id}s declared in the XML.</p>
 */
public final class ActivityStartBinding implements ViewBinding {

    /**
     * Returned by getRoot; because bind casts its argument to ScrollView, activity_start must keep
     * a ScrollView as its top element or bind fails with a ClassCastException.
     */
    private final ScrollView rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Typed as AutoCompleteTextView, so callers can attach an adapter of suggestions as well as
     * read the typed text; the layout element must be of this class or a subclass, because bind
     * casts to it.
     */
    @NonNull
    public final AutoCompleteTextView campaignId;

    @NonNull
    public final TextView currentGridPreset;

    @NonNull
    public final TextView currentRoleDevice;

    /**
     * A RadioGroup, so its checked state is read as the id of the selected child; the three mode
     * buttons are also bound on their own, so code can check or test one of them directly.
     */
    @NonNull
    public final RadioGroup runMode;

    @NonNull
    public final RadioButton modeBasic;

    @NonNull
    public final RadioButton modeBoth;

    @NonNull
    public final RadioButton modeLottery;

    /**
     * Bound alongside pageDisplayOnly and pageFromTo, so callers can react to the checked id
     * changing as well as read either button.
     */
    @NonNull
    public final RadioGroup pageMode;

    @NonNull
    public final RadioButton pageDisplayOnly;

    @NonNull
    public final RadioButton pageFromTo;

    /**
     * Typed only as LinearLayout, so callers can change its visibility or enabled state as one
     * unit; nothing here ties it to particular children.
     */
    @NonNull
    public final LinearLayout pageRangeRow;

    /**
     * TextInputEditText fields hand back editable text, which callers must parse; an empty field
     * yields empty text, not a number.
     */
    @NonNull
    public final TextInputEditText pageFrom;

    @NonNull
    public final TextInputEditText pageTo;

    @NonNull
    public final TextInputEditText rangeFrom;

    @NonNull
    public final TextInputEditText rangeTo;

    /**
     * A plain TextView, so status updates go through setText with no input handling.
     */
    @NonNull
    public final TextView runStatus;

    /**
     * The start and stop buttons are separate fields, so a caller can enable one and disable the
     * other independently.
     */
    @NonNull
    public final MaterialButton startButton;

    @NonNull
    public final MaterialButton stopButton;

    /**
     * Private, so every instance passes through bind's null checks; the parameter order after
     * rootView is alphabetical by id name, which does not match the order of the field
     * declarations.
     */
    private ActivityStartBinding(@NonNull ScrollView rootView,
            @NonNull AutoCompleteTextView campaignId,
            @NonNull TextView currentGridPreset,
            @NonNull TextView currentRoleDevice,
            @NonNull RadioButton modeBasic,
            @NonNull RadioButton modeBoth,
            @NonNull RadioButton modeLottery,
            @NonNull RadioButton pageDisplayOnly,
            @NonNull TextInputEditText pageFrom,
            @NonNull RadioButton pageFromTo,
            @NonNull RadioGroup pageMode,
            @NonNull LinearLayout pageRangeRow,
            @NonNull TextInputEditText pageTo,
            @NonNull TextInputEditText rangeFrom,
            @NonNull TextInputEditText rangeTo,
            @NonNull RadioGroup runMode,
            @NonNull TextView runStatus,
            @NonNull MaterialButton startButton,
            @NonNull MaterialButton stopButton,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.campaignId = campaignId;
        this.currentGridPreset = currentGridPreset;
        this.currentRoleDevice = currentRoleDevice;
        this.modeBasic = modeBasic;
        this.modeBoth = modeBoth;
        this.modeLottery = modeLottery;
        this.pageDisplayOnly = pageDisplayOnly;
        this.pageFrom = pageFrom;
        this.pageFromTo = pageFromTo;
        this.pageMode = pageMode;
        this.pageRangeRow = pageRangeRow;
        this.pageTo = pageTo;
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.runMode = runMode;
        this.runStatus = runStatus;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps only the layout params the XML alone can give
        // and is not added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops inflate from attaching the root, since with true it would return the parent;
        // a given parent still supplies layout params for the root. Attaching happens afterwards,
        // so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null the code after the
        // nesting can report that id. For example, if pageMode is absent, the nine lookups before
        // it succeed, id is left at R.id.pageMode, and the exception names pageMode.
        int id;
        id = R.id.campaignId;
        // Each cast names the class the field expects; a view found under this id but of another
        // class fails here with a ClassCastException, not with the NullPointerException below.
        AutoCompleteTextView campaignId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
        if (campaignId != null) {
            id = R.id.currentGridPreset;
            TextView currentGridPreset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentGridPreset != null) {
                id = R.id.currentRoleDevice;
                TextView currentRoleDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (currentRoleDevice != null) {
                    id = R.id.modeBasic;
                    RadioButton modeBasic = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (modeBasic != null) {
                        id = R.id.modeBoth;
                        RadioButton modeBoth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (modeBoth != null) {
                            id = R.id.modeLottery;
                            RadioButton modeLottery = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (modeLottery != null) {
                                id = R.id.pageDisplayOnly;
                                RadioButton pageDisplayOnly = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (pageDisplayOnly != null) {
                                    id = R.id.pageFrom;
                                    TextInputEditText pageFrom = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (pageFrom != null) {
                                        id = R.id.pageFromTo;
                                        RadioButton pageFromTo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (pageFromTo != null) {
                                            id = R.id.pageMode;
                                            RadioGroup pageMode = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                            if (pageMode != null) {
                                                id = R.id.pageRangeRow;
                                                // The lookup depends only on the id, so each view is
                                                // found by its id wherever it sits below the root.
                                                LinearLayout pageRangeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (pageRangeRow != null) {
                                                    id = R.id.pageTo;
                                                    TextInputEditText pageTo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (pageTo != null) {
                                                        id = R.id.rangeFrom;
                                                        TextInputEditText rangeFrom = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (rangeFrom != null) {
                                                            id = R.id.rangeTo;
                                                            TextInputEditText rangeTo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (rangeTo != null) {
                                                                id = R.id.runMode;
                                                                RadioGroup runMode = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                if (runMode != null) {
                                                                    id = R.id.runStatus;
                                                                    TextView runStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (runStatus != null) {
                                                                        id = R.id.startButton;
                                                                        MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (startButton != null) {
                                                                            id = R.id.stopButton;
                                                                            MaterialButton stopButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (stopButton != null) {
                                                                                id = R.id.toolbar;
                                                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbar != null) {
                                                                                    // Reached only when all nineteen lookups succeeded,
                                                                                    // so the constructor never receives a null view.
                                                                                    return new ActivityStartBinding((ScrollView) rootView,
                                                                                            campaignId, currentGridPreset,
                                                                                            currentRoleDevice, modeBasic, modeBoth,
                                                                                            modeLottery, pageDisplayOnly, pageFrom,
                                                                                            pageFromTo, pageMode, pageRangeRow,
                                                                                            pageTo, rangeFrom, rangeTo, runMode,
                                                                                            runStatus, startButton, stopButton,
                                                                                            toolbar);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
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
        // getResourceName turns the numeric id into the package:type/entry form, for example
        // com.example.actionrecorder:id/pageMode, which makes the message name the exact view.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
