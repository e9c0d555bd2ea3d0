/*
 * Handles first-run setup on one button press. It checks that the PIN is not empty, stores it and
 * a registered flag, and writes a new user document to Firestore. It then saves that document's id
 * as JSON and opens MainActivity.
 */
package com.pridedor.calculator.vault;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pridedor.calculator.vault.model.UserEntry;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** First-run setup: stores the PIN, creates the user's document on the server, then opens the vault. */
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
                // An empty PIN only shows a toast; nothing is stored and the screen stays open.
                if (pin.isEmpty()) {
                    Toast.makeText(SplashActivity.this, "Enter a PIN", Toast.LENGTH_SHORT).show();
                    return;
                }
                appPreferences.putString(R.string.key_password, pin).apply();
                appPreferences.putString(R.string.key_user_registered, "true").apply();
                Map<String, Object> docData = new HashMap<>();
                try {
                    // The version lookup is for this app's own package; if it throws, the document
                    // is written without app_version_code.
                    docData.put("app_version_code", String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                docData.put("android_version", Build.VERSION.SDK_INT);
                DocumentReference user = FirebaseFirestore.getInstance().collection("users").document();
                // The write runs in the background, and its result is not waited on before the
                // screen moves on.
                user.set(docData);
                // Gson writes the UserEntry as a JSON object with one userID field.
                appPreferences.putString(R.string.key_userEntryServer, new Gson().toJson(new UserEntry(user.getId()))).apply();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish() removes setup from the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }
}
