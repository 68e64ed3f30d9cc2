package com.valradex.realpiano.SDK;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.valradex.realpiano.R;

/**
 * Thanks the user, then closes the whole app after a short pause.
 */
public class ThankyouActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
