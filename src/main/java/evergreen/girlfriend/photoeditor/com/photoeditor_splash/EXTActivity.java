/*
 * Builds the exit screen. It fetches the more-apps list from AdConfig.moreAppsUrl into
 * LetsGoActivity's shared static moreAppsList, through Volley listeners that receive this
 * activity. There are two ways out: the exit control opens ThankyouActivity, and back opens
 * MainActivity, and both finish this screen.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;

/**
 * Exit screen: the more-apps list, a control that leaves for ThankyouActivity, and back to home.
 */
public class EXTActivity extends AppCompatActivity {
    MoreAppsAdapter moreAppsAdapter;
    RecyclerView moreAppsRecyclerView;
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ext);
        moreAppsRecyclerView = findViewById(R.id.moreapps_list);
        // Nothing in this method attaches the manager to the RecyclerView; it is kept in a field
        // until the list is set up.
        layoutManager = new LinearLayoutManager(this);
        findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EXTActivity.this, ThankyouActivity.class));
                // Finishing right after the start keeps this screen off the back stack.
                finish();
            }
        });
        // the listener appends to the shared list, so each visit starts it afresh
        LetsGoActivity.moreAppsList.clear();
        // Method 0 is Volley's GET, and every creation makes a new request queue.
        Volley.newRequestQueue(this).add(new MoreAppsStringRequest(this, 0, AdConfig.moreAppsUrl,
                new MoreAppsResponseListener(this), new MoreAppsErrorListener(this)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
