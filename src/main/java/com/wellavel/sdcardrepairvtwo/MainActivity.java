/*
 * Inflates the home layout and wires its two buttons to start the storage screen and the manual
 * screen; the activity keeps no state.
 */
package com.wellavel.sdcardrepairvtwo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen. One button leads to the storage screen and one to the user manual; Back on either
 * of those starts this screen again.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each click starts a new activity with an explicit intent, and this screen is not
        // finished, so it stays in the task.
        findViewById(R.id.btnstorage).setOnClickListener(view ->
                startActivity(new Intent(getBaseContext(), StorageFetchingActivity.class)));
        findViewById(R.id.btnmanual).setOnClickListener(view ->
                startActivity(new Intent(getBaseContext(), UmUserActivity.class)));
    }
}
