/*
 * Runs the main settings screen of a timer. It inflates and binds the main layout by hand,
 * registers this one activity as the click, check, editor-action and item-selected listener for
 * every control, and keeps the chosen settings in plain fields. A toggle button adds or removes a
 * small floating overlay through a lazily obtained WindowManager; when drawing over other apps is
 * not allowed, it sends the user to the overlay permission screen instead. Switch changes update
 * the main screen and, while the overlay exists, its matching views. onCreate must bind everything
 * before any callback runs, and onDestroy cancels the job and removes any overlay still showing.
 */
package com.nortafen.timer.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.reminder.CircleRemindsSheet;
import app.reminder.SpecifyDialog;
import app.view.Views;

import com.nortafen.timer.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.ads.ActivityCallbacks;
import app.ads.ActivityLazyInit;
import app.ads.InterstitialActivity;
import app.ads.MainActivityCoroutine;

import com.nortafen.timer.databinding.ActivityMainBinding;
import com.nortafen.timer.databinding.ViewFloatPopBinding;

import app.listener.OnItemSelectedListener;

public final class MainActivity extends InterstitialActivity
        implements View.OnClickListener,
        TextView.OnEditorActionListener,
        CompoundButton.OnCheckedChangeListener,
        OnItemSelectedListener {
    public static final int DEFAULT_POSITION = 0;

    public ActivityMainBinding binding;
    public ViewFloatPopBinding floatBinding;
    /**
     * The pattern gives a 24-hour time with one fraction-of-second digit, so 13:05:09.456 formats
     * as "13:05:09.4" in ICU.
     */
    public final SimpleDateFormat timeFormat =
            new SimpleDateFormat("HH:mm:ss.S",
                    Locale.getDefault());
    public ActivityResultLauncher<Intent> overlayPermissionLauncher;
    /**
     * The value is built on the first getValue call and cached after that. Callers cast it to
     * WindowInsetsControllerCompat, so the initializer chosen here must return one.
     */
    public final Lazy<Object> imeProvider = LazyKt.lazy(new ActivityLazyInit(this, 0));
    /**
     * Because a Kotlin lazy caches its value, addView in onClick and removeView in hideFloatWindow
     * reach the same WindowManager instance, which removeView needs to find the overlay view.
     */
    public final Lazy<Object> windowManagerProvider = LazyKt.lazy(new ActivityLazyInit(this, 1));
    public Job job;
    /**
     * This is true only between a successful addView in onClick and the removeView in
     * hideFloatWindow; onClick and onDestroy read it to choose between adding and removing.
     */
    public boolean floatShowing;
    /**
     * Starts at 0. Each minus or plus tap moves it by 100, and pressing done on adjustContent
     * replaces it with any parsed integer.
     */
    public int adjustValue;
    public int adjustAdvanceValue;
    /**
     * Reminder interval in milliseconds.
     */
    public int remindIntervalMillis = 1800000;
    public CircleRemindsSheet remindDialog;
    public boolean countDownEnabled;

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Views are matched by identity against the binding, so binding must already be set by
        // onCreate before any switch can report a change.
        if (Intrinsics.areEqual(buttonView, binding.remindersContent)) {
            // beginDelayedTransition has to run before the visibility change, because it records
            // the current layout and then animates to the next one.
            TransitionManager.beginDelayedTransition(binding.root);
            binding.gpRemind.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else if (Intrinsics.areEqual(buttonView, binding.displayMillisContent)) {
            TransitionManager.beginDelayedTransition(binding.root);
            binding.millisGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // The overlay only exists while floatBinding is set, so its millis group is updated
            // only then.
            if (floatBinding != null) {
                TransitionManager.beginDelayedTransition(floatBinding.root);
                floatBinding.millisGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        } else if (Intrinsics.areEqual(buttonView, binding.millisColorContent)) {
            // The main screen falls back to white and the overlay to black when the switch is off;
            // both turn red when it is on.
            final int millisColor = isChecked ? getColor(R.color.red) : getColor(R.color.white);
            binding.tti.setTextColor(millisColor);
            if (floatBinding != null) {
                final int floatMillisColor = isChecked ? getColor(R.color.red) : getColor(R.color.black);
                floatBinding.tt.setTextColor(floatMillisColor);
            }
        } else if (Intrinsics.areEqual(buttonView, binding.countDownContent)) {
            // This mirrors the switch so other code can read it without touching the view; the
            // nextTime row is shown only while it is on.
            countDownEnabled = isChecked;
            TransitionManager.beginDelayedTransition(binding.root);
            binding.nextTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onItemSelected(final int index,
                                     final View item) {
        // The index must fall inside the CircleReminds array, or this lookup throws
        // ArrayIndexOutOfBoundsException before any interval is set.
        final String[] reminders = getResources().getStringArray(R.array.CircleReminds);
        Intrinsics.checkNotNullExpressionValue(reminders, "getStringArray(...)");
        binding.remindersCirculateContent.setText(reminders[index]);
        // Indices 0 to 3 map to 5, 10, 30 and 60 minutes. Index 4 opens a dialog and leaves
        // remindIntervalMillis as it was, and any other index changes only the label text.
        switch (index) {
            case 0 -> setRemindInterval(5);
            case 1 -> setRemindInterval(10);
            case 2 -> setRemindInterval(30);
            case 3 -> setRemindInterval(60);
            case 4 -> new SpecifyDialog().show(getSupportFragmentManager(), "FloatSpecify");
            default -> {
            }
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Both fields follow the same path. Only the done action is handled, and the trimmed text
        // is parsed as a whole integer, so " 250 " becomes 250.
        if (Intrinsics.areEqual(textView, binding.adjustContent)) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String content = StringsKt.trim(binding.adjustContent.getText().toString()).toString();
                try {
                    // If parsing fails, the keyboard hide and clearFocus are skipped as well, so
                    // the field keeps focus and the keyboard stays open for correction.
                    adjustValue = Integer.parseInt(content);
                    ((WindowInsetsControllerCompat) imeProvider.getValue()).hide(WindowInsetsCompat.Type.ime());
                    binding.adjustContent.clearFocus();
                } catch (final NumberFormatException e) {
                    // Not a number: the previous value is kept.
                }
                // Returning true consumes the done action even when parsing failed. Other actions
                // fall through to return false, which leaves them to the default handling.
                return true;
            }
        } else if (Intrinsics.areEqual(textView, binding.adjustContentAdvance)) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String contentAdvance = StringsKt.trim(binding.adjustContentAdvance.getText().toString()).toString();
                try {
                    adjustAdvanceValue = Integer.parseInt(contentAdvance);
                    ((WindowInsetsControllerCompat) imeProvider.getValue()).hide(WindowInsetsCompat.Type.ime());
                    binding.adjustContentAdvance.clearFocus();
                } catch (final NumberFormatException e) {
                    // Not a number: the previous value is kept.
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (Intrinsics.areEqual(view, binding.adjustMinus)) {
            // Each tap steps by 100 and writes the new value back into the field. For example, 0
            // goes to -100 after one minus tap, and setText does not trigger onEditorAction.
            adjustValue -= 100;
            binding.adjustContent.setText(String.valueOf(adjustValue));

        } else if (Intrinsics.areEqual(view, binding.adjustPlus)) {
            adjustValue += 100;
            binding.adjustContent.setText(String.valueOf(adjustValue));
        } else if (Intrinsics.areEqual(view, binding.floatEnable)) {
            // The same button both adds and removes the overlay, and floatShowing decides which.
            if (floatShowing) {
                hideFloatWindow();
                return;
            }
            if (Settings.canDrawOverlays(this)) {
                // This is called only when overlay permission is already granted, just before the
                // overlay is built.
                loadInterstitial();
                if (floatBinding != null) {
                    floatBinding = null;
                }
                // The layout is inflated with no parent, because its root is later attached
                // directly to the WindowManager rather than to this activity's view tree.
                final View popView = LayoutInflater.from(this).inflate(R.layout.view_float_pop, null, false);
                int id;
                // Each lookup records its id in id before checking for null. A break out of this
                // block therefore leaves id naming the first missing view, which the exception
                // below reports.
                bind:
                {
                    id = R.id.close;
                    final ImageView close = (ImageView) Views.findById(id, popView);
                    if (close == null) break bind;
                    id = R.id.millis_group;
                    final Group millisGroup = (Group) Views.findById(id, popView);
                    if (millisGroup == null) break bind;
                    id = R.id.remind_progress;
                    final ProgressBar remindProgress = (ProgressBar) Views.findById(id, popView);
                    if (remindProgress == null) break bind;
                    id = R.id.ti;
                    final TextView ti = (TextView) Views.findById(id, popView);
                    if (ti == null) break bind;
                    id = R.id.tt;
                    final TextView tt = (TextView) Views.findById(id, popView);
                    if (tt == null) break bind;
                    id = R.id.tti;
                    final TextView tti = (TextView) Views.findById(id, popView);
                    if (tti == null) break bind;
                    floatBinding = new ViewFloatPopBinding((ConstraintLayout) popView, close, millisGroup, remindProgress, ti, tt, tti);
                    // Routing the close button through onClick lets the last branch there hide the
                    // overlay.
                    close.setOnClickListener(this);
                    final WindowManager windowManager = (WindowManager) windowManagerProvider.getValue();
                    // The drag handler receives the binding and the WindowManager, so touches on
                    // the overlay root go to it rather than to this activity.
                    final FloatDragHandler dragHandler = new FloatDragHandler(this, floatBinding, windowManager);
                    floatBinding.root.setOnTouchListener(dragHandler);
                    floatBinding.remindProgress.setMax(10000);
                    // Overlay window above other apps that never takes input focus.
                    final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT);
                    // With START and TOP gravity, the layout params' x and y are measured from the
                    // top-left of the screen.
                    params.gravity = Gravity.START | Gravity.TOP;
                    ((WindowManager) windowManagerProvider.getValue()).addView(floatBinding.root, params);
                    floatShowing = true;
                    binding.floatEnable.setText("Disable Float");
                    // This return skips the exception below, which is reached only when a break
                    // left the block.
                    return;
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(popView.getResources().getResourceName(id)));
            } else {
                // The launcher is assigned in onCreate, so this branch throws only if a click
                // arrives before onCreate finished binding.
                if (overlayPermissionLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
                // This opens the system screen where the user grants overlay permission. Its
                // result goes to the ActivityCallbacks passed to registerForActivityResult in
                // onCreate.
                overlayPermissionLauncher.launch(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            }
        } else if (Intrinsics.areEqual(view, binding.adjustMinusAdvance)) {
            adjustAdvanceValue -= 100;
            binding.adjustContentAdvance.setText(String.valueOf(adjustAdvanceValue));
        } else if (Intrinsics.areEqual(view, binding.adjustPlusAdvance)) {
            adjustAdvanceValue += 100;
            binding.adjustContentAdvance.setText(String.valueOf(adjustAdvanceValue));
        } else if (Intrinsics.areEqual(view, binding.remindersCirculateContent)) {
            // The sheet is created once and then reused. Setting listener to this sends each
            // selection to onItemSelected.
            if (remindDialog == null) {
                remindDialog = new CircleRemindsSheet();
                remindDialog.listener = this;
            }
            remindDialog.show(getSupportFragmentManager(), "FloatRemind");
        } else if (Intrinsics.areEqual(view, binding.settings)) {
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, SettingsActivity.class));
            startActivity(intent);
        } else if (Intrinsics.areEqual(view, (floatBinding != null) ? floatBinding.close : null)) {
            hideFloatWindow();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window is made edge to edge before super.onCreate, and the decor view's inset
        // listener supplies the padding the content then needs.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        final View content = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(content, new ActivityCallbacks(this));
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        final Window window = getWindow();
        final WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, getWindow().getDecorView());
        // Light status and navigation bar appearance means dark system icons, which suit the
        // transparent status bar set above.
        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);
        super.onCreate(savedInstanceState);
        final View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id;
        // Views such as titles and divider lines are checked here even though the binding does not
        // keep them, so a layout missing any of them fails at once with its resource name.
        bind:
        {
            id = R.id.adjust_content;
            final EditText adjustContent = (EditText) Views.findById(id, view);
            if (adjustContent == null) break bind;
            id = R.id.adjust_content_advance;
            final EditText adjustContentAdvance = (EditText) Views.findById(id, view);
            if (adjustContentAdvance == null) break bind;
            id = R.id.adjust_minus;
            final ImageView adjustMinus = (ImageView) Views.findById(id, view);
            if (adjustMinus == null) break bind;
            id = R.id.adjust_minus_advance;
            final ImageView adjustMinusAdvance = (ImageView) Views.findById(id, view);
            if (adjustMinusAdvance == null) break bind;
            id = R.id.adjust_plus;
            final ImageView adjustPlus = (ImageView) Views.findById(id, view);
            if (adjustPlus == null) break bind;
            id = R.id.adjust_plus_advance;
            final ImageView adjustPlusAdvance = (ImageView) Views.findById(id, view);
            if (adjustPlusAdvance == null) break bind;
            id = R.id.adjust_title;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.calibrations;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.count_down_content;
            final SwitchCompat countDownContent = (SwitchCompat) Views.findById(id, view);
            if (countDownContent == null) break bind;
            id = R.id.count_down_title;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.display_millis_content;
            final SwitchCompat displayMillisContent = (SwitchCompat) Views.findById(id, view);
            if (displayMillisContent == null) break bind;
            id = R.id.display_millis_title;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.float_enable;
            final TextView floatEnable = (TextView) Views.findById(id, view);
            if (floatEnable == null) break bind;
            id = R.id.functions;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.gp_remind;
            final Group gpRemind = (Group) Views.findById(id, view);
            if (gpRemind == null) break bind;
            id = R.id.layer_reminder;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.line_rq;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.line_rr;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.millis_color_content;
            final SwitchCompat millisColorContent = (SwitchCompat) Views.findById(id, view);
            if (millisColorContent == null) break bind;
            id = R.id.millis_color_title;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.millis_group;
            final Group millisGroup = (Group) Views.findById(id, view);
            if (millisGroup == null) break bind;
            id = R.id.nextTime;
            final TextView nextTime = (TextView) Views.findById(id, view);
            if (nextTime == null) break bind;
            id = R.id.reminders;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.reminders_advance;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.reminders_circulate;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.reminders_circulate_content;
            final TextView remindersCirculateContent = (TextView) Views.findById(id, view);
            if (remindersCirculateContent == null) break bind;
            id = R.id.reminders_content;
            final SwitchCompat remindersContent = (SwitchCompat) Views.findById(id, view);
            if (remindersContent == null) break bind;
            id = R.id.reminders_title;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.settings;
            final ImageView settings = (ImageView) Views.findById(id, view);
            if (settings == null) break bind;
            id = R.id.source_content;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.source_title;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.ti;
            if (Views.findById(id, view) == null) break bind;
            id = R.id.tt;
            final TextView tt = (TextView) Views.findById(id, view);
            if (tt == null) break bind;
            id = R.id.tti;
            final TextView tti = (TextView) Views.findById(id, view);
            if (tti == null) break bind;
            id = R.id.v;
            if (Views.findById(id, view) == null) break bind;
            // The cast requires the root of activity_main to be a ScrollView, or it throws
            // ClassCastException.
            final ScrollView root = (ScrollView) view;
            binding = new ActivityMainBinding(root, adjustContent, adjustContentAdvance, adjustMinus,
                    adjustMinusAdvance, adjustPlus, adjustPlusAdvance, countDownContent, displayMillisContent,
                    floatEnable, gpRemind, millisColorContent, millisGroup, nextTime,
                    remindersCirculateContent, remindersContent, settings, tt, tti);
            // setContentView and every listener registration happen only after binding is set,
            // because each callback reads binding.
            setContentView(root);
            binding.settings.setOnClickListener(this);
            binding.adjustMinus.setOnClickListener(this);
            binding.adjustPlus.setOnClickListener(this);
            binding.floatEnable.setOnClickListener(this);
            binding.remindersContent.setOnCheckedChangeListener(this);
            binding.remindersCirculateContent.setOnClickListener(this);
            binding.adjustMinusAdvance.setOnClickListener(this);
            binding.adjustPlusAdvance.setOnClickListener(this);
            binding.countDownContent.setOnCheckedChangeListener(this);
            binding.millisColorContent.setOnCheckedChangeListener(this);
            binding.displayMillisContent.setOnCheckedChangeListener(this);
            binding.adjustContentAdvance.setOnEditorActionListener(this);
            binding.adjustContent.setOnEditorActionListener(this);
            // The coroutine runs in the lifecycle scope, so it is cancelled automatically once the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityCoroutine(this, null));
            // The launcher must be assigned here, before any float click can reach the permission
            // request.
            overlayPermissionLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityCallbacks(this));
            return;
        }
        // This is reached only when a break left the block above, and id still holds the first
        // view that was missing.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // job is cancelled only when it has been assigned and is still running; a null or finished
        // job is left as it is.
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
        // Removing the overlay here keeps its view from staying attached to the WindowManager
        // after this activity, which owns its binding, is gone.
        if (floatShowing) {
            hideFloatWindow();
        }
    }

    /**
     * Requires floatBinding to be set and its root added to the window manager; every caller
     * reaches this only while the float is showing.
     */
    public final void hideFloatWindow() {
        final WindowManager windowManager = (WindowManager) windowManagerProvider.getValue();
        // The view is removed before floatBinding is cleared, because removeView needs the root
        // reference that the null assignment drops.
        windowManager.removeView(floatBinding.root);
        // The button label and floatShowing go back to their not-showing state, so the next float
        // button tap adds a new overlay.
        binding.floatEnable.setText("Enable Float");
        floatBinding = null;
        floatShowing = false;
    }

    public final void setRemindInterval(final int interval) {
        // Convert to milliseconds.
        remindIntervalMillis = 1000 * 60 * interval;
        // Only an overlay that exists is updated. A new overlay starts with a maximum of 10000
        // from onClick until the next interval is chosen.
        if (floatBinding != null) {
            // The maximum is the interval plus 10000; for 5 minutes that is 300,000 + 10,000 =
            // 310,000.
            floatBinding.remindProgress.setMax(remindIntervalMillis + 10000);
        }
    }
}
