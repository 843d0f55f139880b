/*
 * Shows a single promotion screen that picks one of two promo images at random. Its install text
 * opens the promoted app's Play Store page, while the cancel text and the close image simply
 * finish the activity. Every one of the three click handlers ends by finishing the activity.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronia.gallerylock.ninexsoftech.R;

import java.util.Random;

public class CrossPromotion extends Activity {

    TextView Instalbtn, Cancelbtn;
    ImageView cpimage, cutimageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crosspromotion);

        Random r = new Random();
        // nextInt(2) returns only 0 or 1, so the else branch below is never reached, and adding 0
        // leaves the value unchanged.
        int randomnumberCrossPromotion = r.nextInt(2) + 0;

        Instalbtn = findViewById(R.id.instaltext);
        Cancelbtn = findViewById(R.id.canceltext);
        cutimageview = findViewById(R.id.cutbtn);
        cpimage = findViewById(R.id.cpimage);
        if (randomnumberCrossPromotion==0) {
            cpimage.setImageResource(R.drawable.cpgallerylock);
        } else if (randomnumberCrossPromotion==1) {
            cpimage.setImageResource(R.drawable.cpgallerylock2);

        } else {
            cpimage.setImageResource(R.drawable.cpgallerylock);

        }


        Instalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse(
                        "market://details?id=com.example.promotedapp");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no app can handle a market: URI, ActivityNotFoundException is caught and the
                // screen just closes, so both outcomes finish.
                try {
                    startActivity(goToMarket);
                    finish();
                } catch (ActivityNotFoundException e) {
                    finish();
                }
            }
        });
        Cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cutimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
