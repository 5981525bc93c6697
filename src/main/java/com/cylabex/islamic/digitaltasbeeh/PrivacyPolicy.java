/*
 * Shows a fixed privacy notice in a single text view under an action bar titled "Privacy Policy".
 */
package com.cylabex.islamic.digitaltasbeeh;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {

    TextView privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // This screen keeps its action bar visible, unlike the counting screen.
        getSupportActionBar().setTitle("Privacy Policy");
        privacy = findViewById(R.id.privacy);
        // The notice is built in code rather than loaded from string resources, so changing its
        // wording means changing this literal. Each section has a numbered heading followed by a
        // blank line made from "\n".
        String p = " 1. Information We Collect\n" +
                "\n" +
                "We do NOT collect any " +
                "Personal Information about you. " +
                "\"Personal Information\" means personally identifiable information, " +
                "such as your name, email address, physical address, calendar entries," +
                " contact entries, files, photos, etc. \n" +
                "\n" +
                " 2. Third-Party Websites and Services\n" +
                "\n" +
                "The Apps not contain links to other websites and online services, " +
                "including third-party advertisements.\n" +
                "\n" +
                " 3. Update Our Privacy Policy\n" +
                "\n" +
                "This Privacy Policy may be updated from time to time for any reason. " +
                "We will notify you of any changes to our Privacy Policy by posting the new Privacy\n" +
                "\n" +
                " 4. Children’s Privacy\n" +
                "\n" +
                "The App not contain any adult content so any one can use our application. \n" +
                "\n" +
                " 5. Contact Us\n" +
                "\n" +
                "If you have any questions or suggestions about my Privacy Policy, do not hesitate to contact us. support@mail.example\n";

        // The whole notice is set in one call, and the layout's view handles how it wraps and
        // scrolls.
        privacy.setText(p);
    }
}
