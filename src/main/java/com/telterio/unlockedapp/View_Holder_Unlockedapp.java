/*
 * Holds the views of one unlocked-app row: name text, icon and an on/off switch. The switch is
 * looked up by the appcompat checkbox id. When MainActivity.height is 900 or less, the switch is
 * shrunk to 45 wide and 25 high.
 */
package com.telterio.unlockedapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class View_Holder_Unlockedapp extends RecyclerView.ViewHolder {

    TextView title, description;
    ImageView appicon;
    SwitchCompat checkbox;

    View_Holder_Unlockedapp(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.app_text);
        appicon = itemView.findViewById(R.id.app_icon);

        checkbox = itemView.findViewById(androidx.appcompat.R.id.checkbox);
        if(MainActivity.height <= 900) {
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);
        }

    }
}
