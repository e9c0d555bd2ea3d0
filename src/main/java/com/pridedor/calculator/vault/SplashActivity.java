package com.pridedor.calculator.vault;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pridedor.calculator.vault.model.UserEntry;
import com.google.gson.Gson;

import java.util.UUID;

/** First-run setup: stores the PIN and the user entry, then opens the vault. */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        final EditText pinInput = findViewById(R.id.pinInput);
        findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = pinInput.getText().toString();
                if (pin.isEmpty()) {
                    Toast.makeText(SplashActivity.this, "Enter a PIN", Toast.LENGTH_SHORT).show();
                    return;
                }
                appPreferences.putString(R.string.key_password, pin).apply();
                appPreferences.putString(R.string.key_user_registered, "true").apply();
                appPreferences.putString(R.string.key_userEntryServer,
                        new Gson().toJson(new UserEntry(UUID.randomUUID().toString()))).apply();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
