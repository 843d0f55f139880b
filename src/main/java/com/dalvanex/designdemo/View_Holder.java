/*
 * Holds the views of one app-list row, looked up once when the row is created so binding code can
 * reuse them.
 */
package com.dalvanex.designdemo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronia.gallerylock.ninexsoftech.R;

public class View_Holder extends RecyclerView.ViewHolder {
    TextView title, description,textimage;
    CardView cardView;
   ImageView appicon, marzineimage;
    SwitchCompat checkbox;
    RelativeLayout relativeLayout;

    View_Holder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.app_text);
        appicon = itemView.findViewById(R.id.app_icon);
        // The switch is found by the appcompat library's own checkbox ID, not by an ID from this
        // app's R.
        checkbox = itemView.findViewById(androidx.appcompat.R.id.checkbox);
        marzineimage = itemView.findViewById(R.id.chageimage);
        textimage=itemView.findViewById(R.id.dividername);
        // Both start hidden; code that binds the row has to show them where needed.
        marzineimage.setVisibility(View.INVISIBLE);
        textimage.setVisibility(View.INVISIBLE);
        relativeLayout = itemView.findViewById(R.id.c1);
        // When MainActivity.height is at most 900, the switch is shrunk to 45 by 25 pixels.
        if (MainActivity.height <= 900) {
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);

        }
    }
}
