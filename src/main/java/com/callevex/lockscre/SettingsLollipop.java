/*
 * Displays the settinglollipo layout and does nothing else except finish itself when the view with
 * id multiop is tapped. This returns to whichever screen started it, and the activity keeps no
 * state.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalronia.gallerylock.ninexsoftech.R;

public class SettingsLollipop extends Activity {

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settinglollipo);
        LinearLayout actionbar = findViewById(R.id.multiop);
        actionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
