/*
 * Runs the first screen after the splash. It empties the shared static apps list and queues a
 * more-apps request; LetsGoMoreAppsResponseListener then fills that list, shuffles it and attaches
 * it to this activity's package-private recyclerView, adapter and layoutManager. Those fields are
 * set before the request is queued. The button shows a spinner while an interstitial loads.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Shows the more-apps list and the button that goes on to the home screen.
 */
public class LetsGoActivity extends AppCompatActivity {
    /** The list this screen shows. */
    public static ArrayList<AppInfo> apps = new ArrayList<>();
    /** The list the exit screen shows. */
    public static ArrayList<AppInfo> moreAppsList = new ArrayList<>();
    AppsAdapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_go);
        recyclerView = findViewById(R.id.apps_list);
        layoutManager = new LinearLayoutManager(this);
        Button letsGoButton = findViewById(R.id.letsgo_button);
        letsGoButton.setOnClickListener(new LetsGoClickListener(this));
        // the listener appends to the shared list, so each visit starts it afresh
        apps.clear();
        Volley.newRequestQueue(this).add(new MoreAppsStringRequest(this, 0, AdConfig.moreAppsUrl,
                new LetsGoMoreAppsResponseListener(this), new LetsGoMoreAppsErrorListener(this)));
    }

    final void onLetsGoClicked() {
        LoadingDialog loadingDialog = new LoadingDialog();
        // The dialog is not cancelable, so back cannot dismiss the spinner while the ad loads;
        // SplashAdListener is handed the dialog.
        loadingDialog.setCancelable(false);
        // LoadingDialog is a framework DialogFragment, so it needs the framework manager from
        // getFragmentManager, not the support one.
        loadingDialog.show(getFragmentManager(), "");
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SplashAdListener(this, interstitialAd, loadingDialog));
    }
}
