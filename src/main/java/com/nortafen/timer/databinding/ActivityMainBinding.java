/*
 * Plain holder for the main screen's views; the caller passes each one in, and this class never
 * looks them up or changes them. ShowTimeTask and UpdateOffsetTask write into its text views, and
 * the tests drive the screen by clicking its switches and buttons.
 */
package com.nortafen.timer.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

/**
 * The views of activity_main that MainActivity binds, in the order its constructor takes them.
 */
public final class ActivityMainBinding {
    /**
     * The ScrollView root of activity_main.
     */
    public final ScrollView root;
    public final EditText adjustContent;
    public final EditText adjustContentAdvance;
    public final ImageView adjustMinus;
    public final ImageView adjustMinusAdvance;
    public final ImageView adjustPlus;
    public final ImageView adjustPlusAdvance;
    /**
     * A click starts the count-down that UpdateOffsetTask reports on.
     */
    public final SwitchCompat countDownContent;
    /**
     * A click hides the float's millisGroup, as the float test checks.
     */
    public final SwitchCompat displayMillisContent;
    /**
     * Each click toggles the float and switches this text between Enable Float and Disable Float;
     * without overlay permission the click asks for that permission.
     */
    public final TextView floatEnable;
    public final Group gpRemind;
    /**
     * Each click switches the float's tt text color between red and black.
     */
    public final SwitchCompat millisColorContent;
    public final Group millisGroup;
    /**
     * UpdateOffsetTask writes the count-down end time here as HH:mm:ss.
     */
    public final TextView nextTime;
    public final TextView remindersCirculateContent;
    public final SwitchCompat remindersContent;
    public final ImageView settings;
    /**
     * ShowTimeTask writes the first time part here and the second into tti.
     */
    public final TextView tt;
    public final TextView tti;

    public ActivityMainBinding(ScrollView root, EditText adjustContent, EditText adjustContentAdvance,
                               ImageView adjustMinus, ImageView adjustMinusAdvance, ImageView adjustPlus,
                               ImageView adjustPlusAdvance, SwitchCompat countDownContent,
                               SwitchCompat displayMillisContent, TextView floatEnable, Group gpRemind,
                               SwitchCompat millisColorContent, Group millisGroup, TextView nextTime,
                               TextView remindersCirculateContent, SwitchCompat remindersContent,
                               ImageView settings, TextView tt, TextView tti) {
        this.root = root;
        this.adjustContent = adjustContent;
        this.adjustContentAdvance = adjustContentAdvance;
        this.adjustMinus = adjustMinus;
        this.adjustMinusAdvance = adjustMinusAdvance;
        this.adjustPlus = adjustPlus;
        this.adjustPlusAdvance = adjustPlusAdvance;
        this.countDownContent = countDownContent;
        this.displayMillisContent = displayMillisContent;
        this.floatEnable = floatEnable;
        this.gpRemind = gpRemind;
        this.millisColorContent = millisColorContent;
        this.millisGroup = millisGroup;
        this.nextTime = nextTime;
        this.remindersCirculateContent = remindersCirculateContent;
        this.remindersContent = remindersContent;
        this.settings = settings;
        this.tt = tt;
        this.tti = tti;
    }
}
