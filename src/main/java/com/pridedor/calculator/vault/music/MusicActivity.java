package com.pridedor.calculator.vault.music;

import android.os.Bundle;
import android.widget.TextView;

import com.pridedor.calculator.vault.BaseActivity;
import com.pridedor.calculator.vault.R;

/** Music vault screen. */
public class MusicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared screen layout; only the title text differs.
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screenTitle)).setText("Music");
    }
}
