/*
 * Shows the shared activity_screen layout with the title Intruder Selfie.
 */
package com.pridedor.calculator.vault;

import android.os.Bundle;
import android.widget.TextView;

/** Intruder selfie screen. */
public class IntruderSelfieActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which finds nothing until a layout is set.
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screenTitle)).setText("Intruder Selfie");
    }
}
