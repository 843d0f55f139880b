/*
 * Settings fragment with a switch for the dialog-style fake cover and a preview of its message,
 * with "Gallery Lock" filled in. Switching on saves nothing by itself: it resets the switch and
 * opens FakeCoverActivation with CoverType "cresss", where the stored value becomes 1 once the
 * hidden gesture is done. Switching off saves 0 directly. updatebutton re-syncs the switch from
 * the stored value on create and on every resume.
 */
package com.renbeza.fakecover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

public class FakeCoverCress extends Fragment{
    int wizard_page_position;
    public static Context loginScreen;
    private static EditText epass, cpss, emailid;
    public static String pass, emailid_get;
    /**
     * Static, so the static updatebutton can reach the switch of the most recently created view.
     */
    static SwitchCompat onoffbutton;
    private int STORAGE_PERMISSION_CODE = 23;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fake_cover_cress, container, false);
        loginScreen = getActivity();
        onoffbutton = layout.findViewById(R.id.onoffbutto);
        updatebutton(getActivity());
        String fakecovertext = this.getResources().getString(R.string.unfortunately);
        fakecovertext = fakecovertext.replace("***","Gallery Lock");
        TextView normalhellotextview = layout.findViewById(R.id.faketext);
        normalhellotextview.setText(fakecovertext);
        onoffbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out changes made by setChecked in updatebutton, so only a user
                // touch acts here.
                if(onoffbutton.isPressed()) {
                    if (isChecked) {
                            // Unchecking at once keeps the switch off until the value really is 1;
                            // onResume turns it on after the activity closes with the cover saved.
                            onoffbutton.setChecked(false);
                            Intent fakecoveractivation = new Intent(getActivity(),FakeCoverActivation.class);
                            fakecoveractivation.putExtra("CoverType","cresss");
                            startActivity(fakecoveractivation);
                            getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                    }else {
                        Saveboolean.saveFakeCover(getActivity(),0);
                    }
                }
            }
        });

        return layout;
    }

    /**
     * Only code 1 means this cover is on, so code 2 for the fingerprint cover shows this switch
     * off, because one stored int holds a single choice. Before any view exists the switch is null
     * and nothing happens.
     */
    public static void updatebutton(Activity context) {
        if (onoffbutton != null) {
            int i = Saveboolean.getFaveCover(context);
            if (i == 1) {
                onoffbutton.setChecked(true);
            } else {
                onoffbutton.setChecked(false);
            }
        }
    }

    public void onResume() {
        updatebutton(getActivity());
        super.onResume();
    }
}
