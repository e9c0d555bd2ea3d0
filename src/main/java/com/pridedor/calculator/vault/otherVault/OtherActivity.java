package com.pridedor.calculator.vault.otherVault;

import android.os.Bundle;
import android.widget.TextView;

import com.pridedor.calculator.vault.BaseActivity;
import com.pridedor.calculator.vault.R;

/** Other files vault screen. */
public class OtherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared screen layout; only the title text differs.
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screenTitle)).setText("Other Files");
    }
}
