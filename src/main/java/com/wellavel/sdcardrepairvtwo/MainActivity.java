package com.wellavel.sdcardrepairvtwo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen. One button leads to the storage screen and one to the user manual; Back on either
 * of those starts this screen again.
 */
public class MainActivity extends AppCompatActivity {
    public Button storageButton;
    public Button manualButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        storageButton = findViewById(R.id.btnstorage);
        manualButton = findViewById(R.id.btnmanual);
        storageButton.setOnClickListener(view ->
                startActivity(new Intent(getBaseContext(), StorageFetchingActivity.class)));
        manualButton.setOnClickListener(view ->
                startActivity(new Intent(getBaseContext(), UmUserActivity.class)));
    }
}
