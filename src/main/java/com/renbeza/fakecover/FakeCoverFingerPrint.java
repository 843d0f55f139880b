/*
 * Settings fragment with a switch for the fingerprint-style fake cover, shown beside a still
 * preview of the scanner. Switching on resets the switch and opens FakeCoverActivation with
 * CoverType "Fingerprint", which saves code 2 only after the hidden gesture succeeds. Switching
 * off saves 0. updatebutton re-reads the stored value on create and on every resume, so the switch
 * shows on only after a successful activation.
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
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

public class FakeCoverFingerPrint extends Fragment{
    int wizard_page_position;
    public static Context loginScreen;
    private static EditText epass, cpss, emailid;
    public static String pass, emailid_get;
    static SwitchCompat onoffbutton;
    private int STORAGE_PERMISSION_CODE = 23;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fake_cover_fingerprint, container, false);
        loginScreen = getActivity();
        onoffbutton = layout.findViewById(R.id.onoffbutto);
        ImageView rayline = layout.findViewById(R.id.rayline);
        // The preview hides the ray, which sweeps only inside FakeCoverActivation.
        rayline.setVisibility(View.GONE);
        updatebutton(getActivity());
        onoffbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without braces the else binds to the inner if, so saving 0 also happens only
                // when a user press turns the switch off.
                if(onoffbutton.isPressed())
                if (isChecked) {
                           // Reset at once; the switch turns on through onResume only after code 2
                           // is actually stored.
                           onoffbutton.setChecked(false);
                            Intent fakecoveractivation = new Intent(getActivity(),FakeCoverActivation.class);
                            fakecoveractivation.putExtra("CoverType","Fingerprint");
                            startActivity(fakecoveractivation);
                            getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }else {
                     Saveboolean.saveFakeCover(getActivity(),0);
               }
            }
        });

        return layout;
    }

    /**
     * Checks for code 2, so enabling the dialog cover (code 1) shows this switch off.
     */
    public static void updatebutton(Activity context) {
        if (onoffbutton != null) {
            int i = Saveboolean.getFaveCover(context);
            if (i == 2) {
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
