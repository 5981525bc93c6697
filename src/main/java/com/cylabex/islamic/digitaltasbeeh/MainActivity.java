/*
 * Collects a name and a target count from two text fields and opens Main2Activity with both as
 * string extras "name" and "count". An empty count is refused with an inline error on the count
 * field, and nothing is started. A second button opens PrivacyPolicy.
 */
package com.cylabex.islamic.digitaltasbeeh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: takes the dhikr name and its target count and opens the counter screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These view fields are package-visible and assigned only in onCreate, so DigitalTasbeehTest
     * fills and clicks them directly once the activity is set up.
     */
    EditText name;
    EditText count;
    Button start;
    Button privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        name = findViewById(R.id.name);
        count = findViewById(R.id.count);
        start = findViewById(R.id.start);
        privacy = findViewById(R.id.privacy);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read at click time, so whatever the field holds when Start is
                // tapped is what gets sent.
                String target = count.getText().toString();
                // Main2Activity parses "count" and cannot start without a number.
                if (target.isEmpty()) {
                    count.setError("Enter a count");
                    return;
                }
                // Only the count is checked; the name may be empty and is still passed along.
                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                intent.putExtra("name", name.getText().toString());
                intent.putExtra("count", target);
                startActivity(intent);
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
            }
        });
    }
}
