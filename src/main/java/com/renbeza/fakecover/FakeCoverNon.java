/*
 * Shows the "none" fake-cover page: a switch that is on when the stored fake-cover value is 0 and
 * that stores 0 when the user presses it. The switch is kept in a static field so the hosting
 * pager can call updatebutton to resync it without a fragment instance.
 */
package com.renbeza.fakecover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.telterio.settings.Saveboolean;
import com.zalronia.gallerylock.ninexsoftech.R;

public class FakeCoverNon extends Fragment
{
    int wizard_page_position;
    public static String emailid_get;
    public static String pass;
    private static EditText emailid, epass, cpss;
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Holds the switch from the most recently inflated view. It is null until the first
     * onCreateView, which updatebutton guards against.
     */
    static SwitchCompat onoffbutton;
    public static Context loginScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fakecovernon, container, false);
        loginScreen = getActivity();
        onoffbutton =view.findViewById(R.id.onoffbutto);
        // Syncs the switch before the listener is attached, so this programmatic change cannot
        // trigger a save.
        FakeCoverNon.updatebutton(getActivity());
        onoffbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed separates user taps from setChecked calls made by updatebutton. A tap
                // always leaves the switch on, so this page can only select the option, never
                // clear it.
                if(onoffbutton.isPressed()){
                    onoffbutton.setChecked(true);
                    Saveboolean.saveFakeCover(getActivity(),0);
                }
            }
        });

        return view;
    }



    public static void updatebutton(Activity ctx) {
        if(onoffbutton!=null){
            // Only 0 shows as on; any other stored value shows as off.
            int i=Saveboolean.getFaveCover(ctx);
            if(i==0){
                onoffbutton.setChecked(true);
            }else {
                onoffbutton.setChecked(false);

            }
        }

    }
}
