/*
 * Caches one row's title, icon and switch views, with the switch found through the appcompat
 * library's checkbox id. When MainActivity.height is 900 or less, the switch is shrunk to 45 wide
 * and 25 high.
 */
package com.telterio.lockedapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

public class View_Holder extends  RecyclerView.ViewHolder
 {

         TextView title;
         SwitchCompat checkbox;
         ImageView appicon;
         TextView description;

         View_Holder(View itemView) {
             super(itemView);
             title= itemView.findViewById(R.id.app_text);
             appicon= itemView.findViewById(R.id.app_icon);
             checkbox= itemView.findViewById(androidx.appcompat.R.id.checkbox);
            if(MainActivity.height<=900){
                checkbox.setSwitchMinWidth(45);
                checkbox.setWidth(45);
                checkbox.setHeight(25);
            }
         }
     }
