/*
 * Hides or restores the app's launcher icon and shows the ways back into the app once it is
 * hidden. onCreate builds the screen and sets the switch from the flag stored in Saveboolean. Each
 * toggle then reads that stored flag, disables or re-enables the LoginScreen launcher component
 * and writes the opposite value back. The try button dials "#*" plus the saved password, which
 * Outgoingreciver watches for. If the call permissions are refused for good,
 * onRequestPermissionsResult records that and shows an explanatory dialog.
 */
package com.telterio.settings;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.PermationChake;
import com.telterio.dilog.Icon_Hide_PermationDilog;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.zalronia.gallerylock.ninexsoftech.R;

public class LauncherHide extends AppCompatActivity {
    /**
     * Each of these four rows is found in onCreate and given its own click listener.
     */
    public RelativeLayout trybutton,managespacebutton,startfromgallery,startfrombrowser;
    int width;
    int height;
    /**
     * Set to true once the try button has opened the dialler. Outgoingreciver also accepts the
     * secret code while this is true, so the way back can be tried before the icon is hidden.
     */
    public static boolean trylauncherhide;
    ImageView mngspace;
    TextView textintro;
    /**
     * Holds the live instance from the start of onCreate until onDestroy clears it.
     * onRequestPermissionsResult and Permation__dialog use it as their Activity.
     */
    public static  LauncherHide launcherHide;
    SwitchCompat onff;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        launcherHide=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcherhide);
        actiobar();
        Display display = getWindowManager().getDefaultDisplay();
        mngspace=findViewById(R.id.mngspimage);
        textintro= findViewById(R.id.mngsbutton);
        LinearLayout ph = findViewById(R.id.phonecard);
        // The phone card is only useful when the device can dial, so it is removed from the layout
        // otherwise.
        if (!chake_phone_functionlaty()) {
            ph.setVisibility(View.GONE);
        }
        mngspace.setImageResource(R.drawable.managespace);
        textintro.setText(getResources().getString(R.string.Launch_by_Manage_Space_summry_Afive));
        KillAllActivity.kill_activity(launcherHide);
        width = display.getWidth();
        height = display.getHeight();
        onff=findViewById(R.id.onoffbutto);
        // On screens whose MainActivity height is at most 900 px, the switch is shrunk to 45 by
        // 25.
        if (MainActivity.height<=900){
            onff.setSwitchMinWidth(45);
            onff.setWidth(45);
            onff.setHeight(25);
        }

        // The switch starts out matching the stored flag, so that each later toggle flips from a
        // known state.
        if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
            onff.setChecked(false);
        } else {

            onff.setChecked(true);
        }
        onff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // isChecked is ignored, and the stored flag picks the branch. With a stored false,
                // the icon is hidden and true is saved; with a stored true, the reverse happens.
                // The switch and the flag only stay in step if nothing else changes the flag while
                // this screen is open.
                if (!Saveboolean.get_iconhideboolan(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Icon_Hide), Toast.LENGTH_LONG).show();
                    PackageManager pm = getApplicationContext().getPackageManager(); // Obtain PackageManager object
                    ComponentName cn = new ComponentName(getApplicationContext(), LoginScreen.class); // Launcher activity
                    // Disabling LoginScreen removes the launcher entry that points to it.
                    // DONT_KILL_APP keeps the running process alive while the state changes.
                    pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP); // Hide the app
                    Saveboolean.saveiconhidebollan(getApplicationContext(), true);
                    // The way back through the dialler needs the call permissions.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                            || ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 12 is the case handled in onRequestPermissionsResult.
                        new PermationChake().requestCellphone(LauncherHide.this, 12);
                    }
                }
                else if(Saveboolean.get_iconhideboolan(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.unhide_icon), Toast.LENGTH_LONG).show();
                    PackageManager pm = getApplicationContext().getPackageManager(); // Obtain PackageManager object
                    ComponentName cn = new ComponentName(getApplicationContext(), LoginScreen.class); // Launcher activity
                    // Re-enabling the same component brings the launcher entry back.
                    pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP); // Show the app
                    Saveboolean.saveiconhidebollan(getApplicationContext(), false);
                }
            }
        });
        trybutton = findViewById(R.id.btn_yes);
        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chake_phone_functionlaty()) {
                    trylauncherhide = true;
                    // With a saved password of "1234", the dialler is filled with "#*1234".
                    // Outgoingreciver builds the same string to recognise the call.
                    String code =  SavePasswordand_emailid.getPassword(getApplicationContext());
                    String number = "#*" + code;
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // Uri.encode escapes '#' as %23, so the dialler does not read it as the start
                    // of a URI fragment and cut the number short.
                    callIntent.setData(Uri.parse("tel:" + Uri.encode(number)));
                    startActivity(callIntent);
                } else {
                    alertdilog_nocaling();
                }

            }
        });
        managespacebutton = findViewById(R.id.managespacebutton);
        managespacebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                // NEW_TASK opens system Settings in its own task rather than on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        startfromgallery=findViewById(R.id.sfgbutton);
        startfromgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("image/*");
                startActivity(intent);
            }
        });

        startfrombrowser=findViewById(R.id.sfbbutton);
        startfrombrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same string resource serves as the URL opened here and the text copied by
                // the copy button below.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.start_from_browser_keywords)));
                startActivity(browserIntent);
            }
        });

        ImageView copybnt = findViewById(R.id.copyurl);
        copybnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Devices older than Honeycomb only have the text clipboard API. Newer ones get a
                // plain-text ClipData labelled "Copy Url".
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(getResources().getString(R.string.start_from_browser_keywords));
                }
                else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copy Url", getResources().getString(R.string.start_from_browser_keywords));
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(getApplicationContext(),"Url Copy", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (launcherHide == this) {
            launcherHide = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts as back. The method returns true for every item, so each
            // item counts as handled.
            onBackPressed();
        }
        return true;
    }

    /**
     * Returns false only when the phone type is PHONE_TYPE_NONE. GSM, CDMA, SIP and any other type
     * all return true.
     */
    private boolean chake_phone_functionlaty() {
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {

            return false;

        } else if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM || manager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA || manager.getPhoneType() == TelephonyManager.PHONE_TYPE_SIP) {

            return true;
        }
        return true;

    }
    private void alertdilog_nocaling() {
        // The dialog's only button has an empty handler, so OK simply dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Calling functionality is not supported on this device, We recommend you to use Manage Space button to hide icon on your device, you can find it just below the Dailer.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    private void actiobar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.screen_title);
        ImageView imageView = mCustomView.findViewById(R.id.imageView2);
        // Titles longer than 12 characters are cut to their first 9 plus "...". A 15-character
        // title shows as 12 characters, while a 12-character title is shown whole.
        if (getResources().getString(R.string.Icon_Hide).length()>12 ){
            mTitleTextView.setText(getResources().getString(R.string.Icon_Hide).substring(0,9)+"...");}
        else {
            mTitleTextView.setText(getResources().getString(R.string.Icon_Hide));
        }
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // On versions after KitKat, the translucent status flag is cleared and the window draws
        // the system bar background, so the status colour set below is what appears.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(LauncherHide.this.getResources().getColor(R.color.status));
        }
    }

    /**
     * Shows the explanation dialog after the call permission has been refused for good. The
     * no-title feature is requested before show, because window features must be set before the
     * content is created. The dialog cannot be dismissed by touching outside it, and its
     * background is transparent.
     */
    private void Permation__dialog() {
        final Icon_Hide_PermationDilog icon_hide_permationDilog = new Icon_Hide_PermationDilog(LauncherHide.this.launcherHide);
        Window window = icon_hide_permationDilog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        icon_hide_permationDilog.show();
        icon_hide_permationDilog.setCanceledOnTouchOutside(false);
        icon_hide_permationDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 12: {

                // Only the first result is checked. An empty array, as when the request is
                // interrupted, counts as a refusal. The dialog appears only when no rationale
                // would be shown for CALL_PHONE, and the DONT_ASK_AGAIN flag is saved first.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(launcherHide,
                            Manifest.permission.CALL_PHONE)) {
                        Saveboolean.savebooleandata(LauncherHide.this.launcherHide, "DONT_ASK_AGAIN_ICON_HIDE_PERMATION", true);
                        Permation__dialog();

                    }
                }
                return;
            }
        }
    }
}
