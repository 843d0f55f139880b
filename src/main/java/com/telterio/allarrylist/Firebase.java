/*
 * Loads the "Ads" node from Firebase Realtime Database no more often than once every six hours and
 * stores its first entry through Saveboolean.Save_AdsJson. The time of the last fetch is kept by
 * Saveboolean. It is updated only in onDataChange, so a cancelled read is retried on the next
 * call. The whole step is skipped while Saveboolean.get_IsAds returns true.
 */
package com.telterio.allarrylist;

import android.app.Activity;

import com.jalrera.com.Startapp_add;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.telterio.settings.Saveboolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Firebase {

    Activity activity;
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms, which is six hours and fits in an int.
     */
    int firebaceCallTime =  6 * 60 * 60 * 1000;

    public Firebase(Activity activity) {
        this.activity = activity;

    }

    public  void reddatafrom_firebase() {
        if (!Saveboolean.get_IsAds(activity)){
        long lastServerCall = Saveboolean.getLastServerCall(activity);
        // A stored time of 0 is treated as "never fetched". This first fetch runs without the
        // network check used in the later branch.
        if (lastServerCall == 0) {
            FirebaseApp.initializeApp(activity);
            FirebaseDatabase.getInstance().getReference().child("Ads")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            onChildAdded(dataSnapshot);
                            // The time is saved even if parsing failed, because onChildAdded
                            // swallows its own errors.
                            Saveboolean.saveLastServerCall(activity, System.currentTimeMillis());
                        }
                        // A cancelled read saves nothing and leaves the time unchanged, so the
                        // next call tries again.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {}
                    });
        } else if (System.currentTimeMillis() - lastServerCall > firebaceCallTime) {
            // Reached only after more than six hours have passed. For example, a last call at
            // 1,000,000 ms and now 22,700,000 ms differ by 21,700,000, which exceeds 21,600,000.
            // With no network, nothing happens until a later call.
            if (Startapp_add.isNetworkAvaliable(activity)) {
                FirebaseApp.initializeApp(activity);
                FirebaseDatabase.getInstance().getReference().child("Ads")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                onChildAdded(dataSnapshot);
                                Saveboolean.saveLastServerCall(activity, System.currentTimeMillis());
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                            }
                        });
            }
        }
    }
    }
    /**
     * Gson turns the snapshot value into JSON text, which is expected to be an array, and its
     * element 0 is saved. If the value is not a list, JSONArray throws, jsonarry stays null, and
     * the NullPointerException from getJSONObject is caught, so nothing is saved.
     */
    public void onChildAdded(DataSnapshot dataSnapshot) {
        String currentString = new Gson().toJson(dataSnapshot.getValue());
        JSONArray jsonarry = null;
        try {
            jsonarry = new JSONArray(currentString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = jsonarry.getJSONObject(0);
            Saveboolean.Save_AdsJson(activity,object);
        } catch (JSONException | NullPointerException i) {

        }
    }
}
