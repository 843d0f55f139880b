/*
 * Runs the forgot-password screen, which opens LockOptionActivity either after a code mailed to
 * the saved address is entered or after the saved security question is answered. The mailed-code
 * path keeps two values in the private "PROJECT_NAME" preferences: PASSWORDCODE, where "0" means
 * no code is pending, and FORGOTPASS_TIME, the moment the five-minute entry window began. A worker
 * thread generates and stores the code, mails it, and reports back through a main-thread Handler.
 * That Handler switches the screen between its send state and its code-entry state and starts a
 * countdown, and when the countdown ends the stored code is reset to "0". Leaving the screen goes
 * through blockActivity, and a native ad held in a static field of LoginScreen may be shown below
 * the form.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.AdUtility;
import com.jalrera.com.JsonParsing;
import com.jalrera.com.KillAllActivity;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.telterio.allarrylist.KeyboardUtils;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Show_applockPassword;
import com.telterio.loginscreen.LockOptionActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.GMailSender;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.zalronia.gallerylock.ninexsoftech.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.patternlock.BasePatternActivity;

/**
 * Keeps the screen's state in its views plus fields shared across threads and callbacks, chiefly
 * the countdown in Count and the progress dialog that the mail thread creates lazily.
 */
public class ForgotPassword extends AppCompatActivity  {

    TextView TimerText,GmailText,verifactiontimetext,savequestion;
    EditText codeedittext,inputSanswer;
    /**
     * sendcodeButton and entercodeButton are layouts that wrap SButton and EButton; the state code
     * enables, tints and dims each layout together with its button so the two always agree.
     */
    RelativeLayout sendcodeButton,entercodeButton,sQerelativelayout,sErelativelayout;
    Time TimeNow;
    /**
     * Created on the first send from the UI thread, reused on later sends, and dismissed by the
     * Handler in Send_Sode_on_Gmail.
     */
    ProgressDialog progress;
    String str2;
    /**
     * The running countdown, kept so that onFinish and onDestroy can cancel it.
     */
    CountDownTimer Count;
    /**
     * Latest created instance, assigned first in onCreate; read by blockActivity on back press, by
     * the mail thread for string resources, and by the security-question code as its Context.
     */
    public static ForgotPassword forgotPassword;
    /**
     * Cache of the last value read by getLastTime; resetcodetimer reads the preference through
     * that method, not this field.
     */
    long lastTime;

    Button SButton,EButton,show_password;
    LinearLayout nativeaddlay,sql,sel;
    RadioButton sQRadioButton,sERadioButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else because the helpers called below use it as their Context.
        forgotPassword = this;
        KillAllActivity.kill_activity(ForgotPassword.this);
        setContentView(R.layout.unlockfolder);

        com.callevex.lockscre.Changepincode.remove();

        BasePatternActivity.remove();

        // Order matters: all_text_idget looks up the views before set_all_data_and_click attaches
        // listeners to them and before resetcodetimer writes to TimerText.
        actiobar();
        all_text_idget();
        set_all_data_and_click();


        // A stored code other than "0" means a code was mailed on an earlier visit, so the
        // countdown resumes from the saved start time; all_text_idget has already put the controls
        // in the code-entry state.
        if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {
            resetcodetimer();
        }

        ((TextView) findViewById(R.id.textView2)).setText(getResources().getString(R.string.enter_the_code_to_resetpassword));

        nativeaddlay = findViewById(R.id.nativeaddlay);
        nativeaddlay.setVisibility(View.VISIBLE);

        // The loading image stays visible until inflateAd hides it, so with no network or with ads
        // turned off it remains on screen.
        LodingImage = findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);
        if (Rate_Share_Moreapps.isNetworkAvaliable(ForgotPassword.this,false) && !Saveboolean.get_IsAds(forgotPassword)){
            pandulam_add();
        }
        // Runs after nativeaddlay is assigned because its keyboard and touch listeners toggle that
        // layout.
        security_question_answer();
    }



    private void actiobar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.Forgot_Password));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FLAG_TRANSLUCENT_STATUS has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary));

        }
    }


    /**
     * Binds the code-section views and sets the starting state from the stored code: "0" gives the
     * send state through After_codeInter_and_timeup(false); any other value gives the code-entry
     * state, matching that method's true branch but without its toast and timer restart.
     */
    private void all_text_idget(){

        GmailText = findViewById(R.id.gmailidtext);

        sendcodeButton = findViewById(R.id.sendcodebutton);
        TimerText = findViewById(R.id.timertext);
        verifactiontimetext = findViewById(R.id.vtime);

        codeedittext = findViewById(R.id.inputresetcode);
        entercodeButton = findViewById(R.id.enterbutton);

        SButton = findViewById(R.id.sendcodebutton2);
        EButton = findViewById(R.id.enterbutton2);

        if(getCode(getApplicationContext()).equalsIgnoreCase("0")){
            After_codeInter_and_timeup(false);
            // Keeps the field from taking focus by touch until a code has been sent; the Handler
            // turns this back on.
            codeedittext.setFocusableInTouchMode(false);
        }else {
            codeedittext.setFocusableInTouchMode(true);
            
            
            Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#899299"));
            Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));
            
            // An alpha of 80 out of 255 dims the disabled control's background; 255 restores it to
            // full.
            sendcodeButton.getBackground().setAlpha(80);
            entercodeButton.getBackground().setAlpha(255);
            
            codeedittext.setEnabled(true);
            entercodeButton.setEnabled(true);
            sendcodeButton.setEnabled(false);

            EButton.setEnabled(true);
            SButton.setEnabled(false);
        }

    }

    /**
     * Shows the saved address and wires the two buttons: send mails a new code only when the
     * network check passes, and enter compares the typed text with the stored code.
     */
    private void set_all_data_and_click(){

        final String gmail = SavePasswordand_emailid.get_EmailID(this);
        GmailText.setText(gmail);

        SButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the click is ignored and no code is generated or stored.
                boolean ad = Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(),false);

                if(ad)
                    Send_Sode_on_Gmail(gmail);

            }
        });

        EButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code =  codeedittext.getText().toString();

                if (!code.equalsIgnoreCase("")) {

                    // The check is case-insensitive string equality against PASSWORDCODE, so extra
                    // spaces in the typed text make it fail; a match starts LockOptionActivity and
                    // leaves this screen on the back stack.
                    if(code.equalsIgnoreCase(getCode(getApplicationContext()))){
                        Intent i = new Intent(ForgotPassword.this, LockOptionActivity.class);
                        startActivity(i);
                    }else{
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.Enter_code_do_not_match),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_code_do_not_match), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Draws the code with SecureRandom and stores it as PASSWORDCODE before returning it.
     * nextInt(999999) yields 0 to 999998, so adding 100000 gives 100000 to 1099998; a draw of
     * 23456 becomes 123456, and a draw of 950000 becomes the seven-digit 1050000.
     */
    private  int genrate_randondode(){
        SecureRandom r = new SecureRandom();

        int Code = r.nextInt(999999) + 100000;
        String str =""+Code;
        saveCode(getApplicationContext(),str);

        return Code;
    }

    /**
     * Counts down to five minutes (300000 ms) after FORGOTPASS_TIME, first storing the current
     * time when that value is 0. A fresh send saves 0 just before calling here, so its window
     * starts now; a later onCreate keeps the saved start and runs only the remainder, e.g. a start
     * at T reopened at T+120000 leaves 180000 ms.
     */
    public void resetcodetimer(){

        Time SetTime = new Time();

        if (getLastTime(getApplicationContext()) == 0) {
            saveLastTime(getApplicationContext(), System.currentTimeMillis());
        }

        // With no pending code the deadline is set to 0, so the duration is negative and onFinish
        // resets the send state without any ticks.
        if(!getCode(getApplicationContext()).equalsIgnoreCase("0")){
            SetTime.set(getLastTime(getApplicationContext()) + 300000);

        }else{
            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.GONE);
            SetTime.set(0);
        }

        SetTime.normalize(true);
        long SettimeMilli =  SetTime.toMillis(true);

        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);
        long TimeNowMilli = TimeNow.toMillis(true);

        // Once the window has already passed this is zero or negative, and CountDownTimer then
        // calls onFinish straight away instead of ticking.
        long Timerlong =  SettimeMilli - TimeNowMilli;

        Count =new CountDownTimer(Timerlong, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time for display: 179500 ms is 179 whole seconds, shown as
                // 2 minutes and 59 seconds.
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

                TimerText.setText(
                        minutes + (getResources().getString(R.string.Minute)) +":" +

                                seconds + (getResources().getString(R.string.Second)));
                TimerText.setVisibility(View.VISIBLE);
                verifactiontimetext.setVisibility(View.VISIBLE);

            }

            // Returns the screen to the send state, which also resets PASSWORDCODE to "0", so an
            // expired code can no longer be matched.
            public void onFinish() {
                if (Count != null) {
                    Count.cancel();
                }
                After_codeInter_and_timeup(false);
            }
        }.start();

    }


    /**
     * Reads FORGOTPASS_TIME from the private "PROJECT_NAME" preferences, returning 0 when nothing
     * is saved, and caches it in lastTime.
     */
    public long getLastTime(Context context) {
        SharedPreferences prefs = this.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        lastTime = prefs.getLong("FORGOTPASS_TIME", 0);
        return lastTime;
    }

    /**
     * commit() writes synchronously, so the new start time is stored before resetcodetimer reads
     * it back on the same thread.
     */
    public void saveLastTime(Context context, long forgotPass_time) {
        SharedPreferences prefs = this.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("FORGOTPASS_TIME", forgotPass_time);
        editor.commit();
    }


    /**
     * Returns "0" when no code is stored; everywhere in this screen that value means no code is
     * pending.
     */
    public String getCode(Context context) {
        SharedPreferences prefs = this.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);

        String  getcode = prefs.getString("PASSWORDCODE", "0");

        return getcode ;
    }

    /**
     * Stores either a generated code or "0"; written by genrate_randondode and by the send-state
     * reset.
     */
    public void saveCode(Context context, String code) {
        SharedPreferences prefs = this.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PASSWORDCODE", code);
        editor.commit();
    }



    /**
     * Mails a new code to the given address off the main thread. The Handler is built here, on the
     * thread handling the click, so its callbacks run on the main thread and may touch views; the
     * worker reports 0 for a sent mail and 1 for any failure.
     */
    public void Send_Sode_on_Gmail(final String gmail) {


        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // On failure the send-state reset also overwrites the code htmlpage already stored
                // with "0", so an unsent code cannot be entered.
                if(msg.what != 0){
                    if(progress!= null){
                        progress.dismiss();
                    }
                    After_codeInter_and_timeup(false);
                    return;
                }

                // Undoes the setFocusableInTouchMode(false) applied while no code was pending, so
                // the user can type the code.
                if(codeedittext != null){
                    codeedittext.setFocusableInTouchMode(true);
                }
                if(progress!= null){
                    progress.dismiss();
                }
                After_codeInter_and_timeup(true);
            }
        };


        Thread sender = new Thread() {
            @SuppressWarnings("null")
            public void run() {
                super.run();
                // Stays false unless sendMail returns normally; an exception from building the
                // sender or from sending leaves it false.
                boolean sent = false;

                // The sending account is read from the settings, so no real password is written
                // into the code.
                String host = System.getProperty("mail.smtp.user", "sender@mail.example");
                String pass = System.getProperty("mail.smtp.password", "YOUR_MAIL_PASSWORD");
                try {
                    // Building the sender inside the outer try means a failure here skips the
                    // progress dialog and still reaches the finally block.
                    final GMailSender sender = new GMailSender(host, pass);

                    // The dialog is created and shown on the UI thread, built once and reused on
                    // later sends.
                    runOnUiThread(new Runnable() {
                        public void run()
                        {                        	
                        	if(progress==null){
                            progress = new ProgressDialog(ForgotPassword.this);
                            progress  .setMessage((forgotPassword.getResources().getString(R.string.Please_Wait_V)));
                            progress.setCancelable(false);
                            progress.setCanceledOnTouchOutside(false);
                        	}
                        	progress.show();
                        }
                    });

                    // Customized Message Body and subject......
                    try {
                        // htmlpage() generates and saves the new code on this worker thread,
                        // before sendMail runs. A failure here is printed and returns the screen
                        // to the send state.
                        sender.sendMail(
                                "Gallery Lock Code",htmlpage(),
                                host, "" + gmail);
                        sent = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    Log.e("SendMail", e.getMessage(), e);
                }finally {
                    // Runs on every path. The screen moves to the code-entry state and starts the
                    // timer only when the mail went out.
                    handler.sendEmptyMessage(sent ? 0 : 1);
                }
            }
        };
        sender.start();

    }


    /**
     * Switches the code section between two states. false is the send state: entry field and enter
     * controls disabled and dimmed, send controls enabled, timer hidden and PASSWORDCODE reset to
     * "0". true is the code-entry state: a centred toast, enter controls enabled, send controls
     * disabled, and a new five-minute countdown.
     */
    public void After_codeInter_and_timeup(boolean b){
        if(!b){
            TimerText.setText("0000000");
            codeedittext.setEnabled(false);
            entercodeButton.setEnabled(false);
            sendcodeButton.setEnabled(true);

            EButton.setEnabled(false);
            SButton.setEnabled(true);
            
            Utility.buttoncolor(sendcodeButton).setColor(getResources().getColor(R.color.primary));
            Utility.buttoncolor(entercodeButton).setColor(Color.parseColor("#899299"));

            entercodeButton.getBackground().setAlpha(80);

            sendcodeButton.getBackground().setAlpha(255);

            TimerText.setVisibility(View.GONE);
            verifactiontimetext.setVisibility(View.INVISIBLE);
            saveCode(getApplicationContext(),"0");

        }else{
            Toast toast = Toast.makeText(getApplicationContext(),forgotPassword.getResources().getString(R.string.Code_Send_Successfully), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            TimerText.setVisibility(View.VISIBLE);
            verifactiontimetext.setVisibility(View.VISIBLE);
            codeedittext.setEnabled(true);

            entercodeButton.setEnabled(true);
            sendcodeButton.setEnabled(false);

            EButton.setEnabled(true);
            SButton.setEnabled(false);

            // Resetting the start time to 0 makes resetcodetimer record the current time, so each
            // send gets a full window instead of what remained of an earlier one.
            saveLastTime(getApplicationContext(),0);
            
            Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#899299"));
            Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));

            sendcodeButton.getBackground().setAlpha(80);
            entercodeButton.getBackground().setAlpha(255);

              resetcodetimer();
        }
    }


    /**
     * Builds the mail body from the forgotpassword.html asset and, through genrate_randondode,
     * generates and stores a new code, so every call replaces any code still pending.
     */
    private String htmlpage() throws IOException {

        InputStream mtr;

        mtr = getAssets().open("forgotpassword.html");

        final int limit = mtr.available();
        final byte[] bafHTML = new byte[limit];
        mtr.read(bafHTML);
        mtr.close();

        // The mail template holds "####" where the generated code goes
        int genratecode =genrate_randondode();
        // The bytes are decoded with the platform default charset, and String.replace substitutes
        // every occurrence of the marker, not just the first.
        final String Converted_String = new String(bafHTML).replace("####", genratecode+"");


        return Converted_String;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it takes the same blockActivity path
     * as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Cancelling keeps onTick and onFinish from touching this activity's views after it is gone;
     * the start time stays saved, so the next visit resumes the countdown.
     */
    @Override
    protected void onDestroy() {
        if (Count != null) {
            Count.cancel();
        }
        super.onDestroy();
    }

    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView; ImageView LodingImage;
    @Override
    public void onBackPressed() {


        // blockActivity starts the unlock screen and finishes this activity itself before the
        // finish and super calls that follow.
        blockActivity(forgotPassword);
          finish();
        super.onBackPressed();
    }

    /**
     * Picks the unlock screen by the LOCKTYPE flag: true opens SampleConfirmPatternActivity and
     * also sets Settings.ischangepass to false, while false opens Changepincode. Both branches set
     * LoginScreen.isforgotopen, pass the package name as PAKAGENAME, start the target as a new
     * task with CLEAR_TOP, REORDER_TO_FRONT and no animation, and then finish the given activity.
     */
    public static void blockActivity(Activity mcntx) {
        if(Saveboolean.getbooleandata(mcntx,"LOCKTYPE")) {
            Settings.ischangepass = false;
            LoginScreen.isforgotopen = true;
            Intent newIntent = new Intent(mcntx, SampleConfirmPatternActivity.class);
            
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            newIntent.putExtra("PAKAGENAME", mcntx.getPackageName());
            mcntx.startActivity(newIntent);
            mcntx.finish();
        }else{
            LoginScreen.isforgotopen = true;
          
            Intent newIntent = new Intent(mcntx, Changepincode.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            newIntent.putExtra("PAKAGENAME", mcntx.getPackageName());
            mcntx.startActivity(newIntent);
            mcntx.finish();
        }
    }
    

/**
 * Inflates the ad layout into the hidden container, then binds the ad already loaded into the
 * shared LoginScreen.nativeAd if there is one, or else starts a fresh load whose callback binds
 * it.
 */
private void pandulam_add() {
    nativeAdLayout = findViewById(R.id.native_ad_container);
    nativeAdLayout.setVisibility(View.GONE);
    adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
    nativeAdLayout.addView(adView);

    if (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
        // Unregistering first detaches the shared ad from views it was bound to on another screen
        // before it is bound here.
        LoginScreen.nativeAd.unregisterView();
        LoginScreen.nativeAd.downloadMedia();
        inflateAd(LoginScreen.nativeAd,this);

    }else {
        fb_nativeddload();
    }

}
    
    
    /**
     * Rebuilds the ad view from scratch, replacing the one pandulam_add added, fills the title,
     * body, call to action and sponsored label, and registers the ad. Only the icon and the
     * call-to-action button are clickable; the media view is passed separately for display.
     * Unregistering uses the static field while binding uses the parameter, and both callers pass
     * that same object.
     */
    public void inflateAd(NativeAd nativeAd,Context context) {

        LoginScreen.nativeAd.unregisterView();

        nativeAdLayout.removeAllViews();
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.adicon);

        TextView nativeAdTitle = adView.findViewById(androidx.media.R.id.title);

        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.textView1);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());

        nativeAdSocialContext.setText(nativeAd.getAdBodyText());

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);

        // Register the icon and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


        nativeaddlay.setVisibility(View.VISIBLE);
        LodingImage.setVisibility(View.GONE);
    }
    
    
    
    
    /**
     * Replaces LoginScreen.nativeAd with a new ad and loads it; the media, error and impression
     * callbacks do nothing, so after an error the loading image stays up.
     */
    private void fb_nativeddload() {
        LoginScreen.nativeAd = new NativeAd(this, JsonParsing.getFacebookNativeLockScrren());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a load result for an ad that has since been replaced in the static
                // field, for example after a click started a newer load.
                if (LoginScreen.nativeAd == null || LoginScreen.nativeAd != ad) {
                    return;
                }
                LoginScreen.nativeAd.unregisterView();

                inflateAd(LoginScreen.nativeAd,getApplicationContext());
            }

            @Override
            public void onAdClicked(Ad ad) {
                // After a click the used ad is dropped and a replacement is requested, so the next
                // check of the shared field finds a fresh ad.
                LoginScreen.nativeAd =null;
                fb_nativeddload();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        AdSettings.addTestDevice(AdUtility.hashid);
        LoginScreen.nativeAd.loadAd(
                LoginScreen.nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }



    /**
     * Sets up the alternative to the mailed code. When a question is saved, the option row shows
     * with the question section selected; with none saved, the row is hidden and only the email
     * section shows. Each row and its radio button share the same toggle, keeping one section
     * visible and one button checked.
     */
    private void security_question_answer() {
        savequestion = findViewById(R.id.savequestion);
        show_password = findViewById(R.id.showpassword);
        inputSanswer = findViewById(R.id.inputSanswer);

        sql = findViewById(R.id.sq_l);
        sel = findViewById(R.id.sE_l);

        sQRadioButton = findViewById(R.id.radioButton1);
        sERadioButton = findViewById(R.id.radioButton2);

        sQerelativelayout = findViewById(R.id.sqrelativelayou);
        sErelativelayout = findViewById(R.id.sErelativelayou);

        LinearLayout optionlayout = findViewById(R.id.optionlayout);
        String qus = SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword,"SECURITYQUESTION");

        if(!qus.equalsIgnoreCase("")){
            optionlayout.setVisibility(View.VISIBLE);
            sQRadioButton.setChecked(true);

            sERadioButton.setChecked(false);
            sQerelativelayout.setVisibility(View.VISIBLE);
            sErelativelayout.setVisibility(View.GONE);
        }else {
            optionlayout.setVisibility(View.GONE);
            sQRadioButton.setChecked(false);
            sERadioButton.setChecked(true);

            sQerelativelayout.setVisibility(View.GONE);
            sErelativelayout.setVisibility(View.VISIBLE);
        }

        savequestion.setText(SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword,"SECURITYQUESTION"));


        savequestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordShow(false);
            }
        });

        sql.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sQerelativelayout.setVisibility(View.VISIBLE);
                sErelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(true);

                sERadioButton.setChecked(false);

            }
        });

        sQRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sQerelativelayout.setVisibility(View.VISIBLE);
                sErelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(true);

                sERadioButton.setChecked(false);

            }
        });

        sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sErelativelayout.setVisibility(View.VISIBLE);
                sQerelativelayout.setVisibility(View.GONE);

                sQRadioButton.setChecked(false);

                sERadioButton.setChecked(true);
            }
        });

        sERadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sErelativelayout.setVisibility(View.VISIBLE);
                sQerelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(false);

                sERadioButton.setChecked(true);
            }
        });

        show_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aq = SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword,"SECURITYANS");
                 String scq_ans = inputSanswer.getText().toString().replace(" ","");

                // Both answers lose every space and are compared ignoring case, so a saved "New
                // York" accepts "newyork"; a match opens LockOptionActivity just as a correct code
                // does.
                if(aq.replace(" ","").equalsIgnoreCase(scq_ans)){
                    Intent i = new Intent(ForgotPassword.this, LockOptionActivity.class);
                    startActivity(i);
                }else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.answerIncorect), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Hides the ad area while the keyboard is up and brings it back only when the shared ad
        // has loaded, so an empty slot is not shown.
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener()
        {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible)
            {
                if (isVisible) {
                    nativeaddlay.setVisibility(View.GONE);

                }else {
                    if (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
                        nativeaddlay.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        inputSanswer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                nativeaddlay.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // opens the keyboard.
                return false;
            }
        });

    }


    /**
     * Opens a Show_applockPassword dialog built on the shared forgotPassword instance with the
     * given flag, requesting no title before show() and making the window background transparent
     * afterwards.
     */
    private void PasswordShow(boolean b) {

        Show_applockPassword dialog;

        dialog = new Show_applockPassword(forgotPassword,b);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
