package com.dalvanex.designdemo;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronia.gallerylock.ninexsoftech.R;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InstallapplicationTest {
    @Test
    public void explore() throws Exception {
        install("com.google.android.packageinstaller", "Package installer", false);
        install("com.android.vending", "Play Store", true);
        install("com.android.settings", "Settings", true);
        install("com.android.gallery3d", "Gallery", true);
        install("com.example.files", "File Manager", true);
        install("com.whatsapp", "WhatsApp", true);
        install("com.example.notes", "Notes", true);
        permit(true, true);
        Installapplication ia = Robolectric.buildActivity(Installapplication.class).setup().get();
        RecyclerView list = ia.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            System.out.println(" row " + ((TextView) r.findViewById(R.id.app_text)).getText() + " | " + ((TextView) r.findViewById(R.id.dividername)).getText() + " " + r.findViewById(R.id.c1).getVisibility());
        }
        WaveSwipeRefreshLayout swipe = ia.findViewById(R.id.main_swipe);
        swipe.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY)); swipe.layout(0, 0, 1080, 1500);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 120; y <= 1200; y += 60) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 500, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 500, 1200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("refreshing " + swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        System.out.println("refreshing " + swipe.isRefreshing());
    }
}
