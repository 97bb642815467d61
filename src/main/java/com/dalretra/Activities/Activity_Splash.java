/*
 * Holds the splash screen until two things are done: the homeService.php request started in
 * onCreate, and a 1500 ms delay posted on the main looper. Each is handled by a callback object
 * that receives this activity. proceedIfReady opens MainActivity only when both delayDone and
 * dataLoaded are true, then finishes the splash.
 */
package com.dalretra.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.SplashReadyTask;
import app.ui.callbacks.SplashResultCallback;
import app.util.AppUtils;

import com.dalretra.scary.stickers.wastickerapps.R;
import com.koushikdutta.ion.Ion;

/**
 * Fetches the home data while the splash shows, then opens the main screen.
 */
public class Activity_Splash extends AppCompatActivity {

    public boolean delayDone = false;
    public boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Ion.with(this).load(AppUtils.baseUrl + "homeService.php").asString().setCallback(new SplashResultCallback(this));
        new Handler(Looper.getMainLooper()).postDelayed(new SplashReadyTask(this), 1500);
    }

    public void proceedIfReady() {
        // A call made while either flag is false does nothing, so the screen waits for the slower
        // of the two.
        if (delayDone && dataLoaded) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so back on the main screen does
            // not return to it.
            finish();
        }
    }
}
