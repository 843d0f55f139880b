/*
 * Activity that shows the PIN keypad layout and hands every key view to LoginButtonclick, which
 * does the input handling. onCreate stores the instance in a static field, sets the layout, passes
 * the instance to KillAllActivity.kill_activity, and reads an optional "ISSETPASSWORD" extra. It
 * then colours the status bar and looks up the views. The extra must be read before getids runs,
 * because getids forwards it with the "Changepincode" mode string.
 */
package com.telterio.loginscreen;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.callevex.lockscre.CustomTextWatcher;
import com.zalronia.gallerylock.ninexsoftech.R;

public class Setpassword extends AppCompatActivity {

    TextView button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, okbutton;
    ImageView button_cler;
    EditText pass;
    TextView textViewhint;
    LinearLayout mainlayout;
    LoginButtonclick loginButtonclick;
    /**
     * Assigned at the start of onCreate, so it is null until the first instance is created.
     */
    public static Setpassword setpassword;
    /**
     * Null when the activity is started without extras or without the "ISSETPASSWORD" key.
     */
    String ISSetpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setpassword = this;
        setContentView(R.layout.setpasswordlayout);
        // Runs after setpassword has been assigned, so it receives this instance rather than null.
        KillAllActivity.kill_activity(setpassword);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ISSetpassword = bundle.getString("ISSETPASSWORD");
        }
        actiobar();
        getids();
    }

    private void actiobar() {
        // The window flags and status-bar colour are applied only on API levels above KitKat.
        // Older devices keep the theme's default status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    private void getids() {
        // These lookups depend on setContentView having already run in onCreate; before that,
        // findViewById returns null.
        mainlayout = findViewById(R.id.multiop);
        button0 = findViewById(R.id.pin_btn0);
        button1 = findViewById(R.id.pin_btn1);
        button2 = findViewById(R.id.pin_btn2);
        button3 = findViewById(R.id.pin_btn3);
        button4 = findViewById(R.id.pin_btn4);
        button5 = findViewById(R.id.pin_btn5);
        button6 = findViewById(R.id.pin_btn6);
        button7 = findViewById(R.id.pin_btn7);
        button8 = findViewById(R.id.pin_btn8);
        button9 = findViewById(R.id.pin_btn9);
        okbutton = findViewById(R.id.okbtn);
        button_cler = findViewById(R.id.number_button_clear);
        pass = findViewById(R.id.passcode);
        textViewhint = findViewById(R.id.textViewhint);
        // Typed digits are displayed through CustomTextWatcher, used as a transformation method,
        // rather than as raw text.
        pass.setTransformationMethod(new CustomTextWatcher());
        // Selecting the hint lets a TextView scroll its text as a marquee when its layout sets
        // marquee ellipsizing.
        textViewhint.setSelected(true);
        loginButtonclick = new LoginButtonclick();
        // All key, clear and OK handling is attached here. The "Changepincode" string and
        // ISSetpassword tell LoginButtonclick which flow to run.
        loginButtonclick.LoginButtonclick(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, button_cler, pass, this, "Changepincode", textViewhint, okbutton,ISSetpassword);
    }
}
