/*
 * Shows the shared screen layout titled Recover Password, with the ACTION intent extra as its
 * detail text.
 */
package com.pridedor.calculator.vault;

import android.os.Bundle;
import android.widget.TextView;

/** Password recovery screen; shows the ACTION it was opened with. */
public class RecoverPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no ACTION extra the detail is set from null, which a TextView shows as empty.
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screenTitle)).setText("Recover Password");
        ((TextView) findViewById(R.id.screenDetail)).setText(getIntent().getStringExtra("ACTION"));
    }
}
