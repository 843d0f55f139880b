package com.telterio.unlockedapp;

import static com.renbeza.serviceslock.LockDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.serviceslock.AppCheckServices;
import com.zalronia.gallerylock.ninexsoftech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnlockedApplicationTest {
    @Test
    public void explore() throws Exception {
        install("com.google.android.packageinstaller", "Package installer", false);
        install("com.android.vending", "Play Store", true);
        install("com.android.settings", "Settings", true);
        install("com.whatsapp", "WhatsApp", true);
        install("com.example.notes", "Notes", true);
        permit(false, false);
        try { System.out.println("icon " + app().getPackageManager().getApplicationIcon("com.whatsapp")); } catch (Exception e) { e.printStackTrace(System.out); }
        UnlockedApplication ua = Robolectric.buildActivity(UnlockedApplication.class).setup().get();
        RecyclerView list = ua.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        dump(list);
        shadowOf(ua).clickMenuItem(R.id.serchview);
        ((EditText) ua.findViewById(R.id.editText1)).setText("wh");
        RecyclerView list2 = ua.findViewById(R.id.recyclerview);
        dump(list2);
        View row = list2.getChildAt(0);
        SwitchCompat sw = row.findViewById(R.id.checkbox);
        System.out.println("sw " + sw.isChecked() + sw.hasOnClickListeners() + " " + sw.getId() + " " + R.id.checkbox + " " + androidx.appcompat.R.id.checkbox);
        row.findViewById(R.id.checkbox).performClick();
        System.out.println("locked " + new DataBaseAdapter(ua).islockapp("com.whatsapp") + sw.isChecked());
        row.findViewById(R.id.checkbox).performClick();
        System.out.println("locked " + new DataBaseAdapter(ua).islockapp("com.whatsapp"));
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d + d.isShowing());
        d.findViewById(R.id.textView3).performClick();
        System.out.println("started " + shadowOf(ua).getNextStartedActivityForResult().intent);
        System.out.println("started " + shadowOf(ua).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        System.out.println("started " + shadowOf(ua).getNextStartedActivity() + ua.isFinishing());
    }
    static void dump(RecyclerView list) {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920);
        System.out.println("count " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(" row " + ((TextView) list.getChildAt(i).findViewById(R.id.app_text)).getText());
        }
    }
}
