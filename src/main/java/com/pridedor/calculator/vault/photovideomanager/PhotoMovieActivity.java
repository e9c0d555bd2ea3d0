/*
 * Shows the shared screen layout titled Videos or Photos, chosen by a boolean extra.
 */
package com.pridedor.calculator.vault.photovideomanager;

import android.os.Bundle;
import android.widget.TextView;

import com.pridedor.calculator.vault.BaseActivity;
import com.pridedor.calculator.vault.R;

/** Photo or video vault screen, chosen by the boolean extra. */
public class PhotoMovieActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        // A missing extra defaults to false, so the screen opens as Photos.
        boolean videos = getIntent().getBooleanExtra(getString(2131886361), false);
        ((TextView) findViewById(R.id.screenTitle)).setText(videos ? "Videos" : "Photos");
    }
}
