package com.dalvanex.designdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Reached once the app itself has been unlocked: it opens the home screen and closes.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
