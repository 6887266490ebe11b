/*
 * Shows the activity_settings layout and does nothing more; any behavior lives in that layout's
 * views.
 */
package com.nortafen.timer.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortafen.timer.R;

public final class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
