/*
 * Lists saved pictures from the app-named folder under external Pictures in a grid. onCreate
 * builds the adapter over the static imagePaths, empties that list, refills it with scanImages,
 * and then attaches the adapter along with the item-click and back listeners.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

import evergreen.girlfriend.photoeditor.com.photoeditor_splash.AdConfig;
import adapters.CreationGridAdapter;

public class MyCreation
        extends AppCompatActivity {
    CreationGridAdapter adapter;
    private GridView gridView;
    private ImageView backButton;
    public static int selectedIndex;
    /**
     * Static and refilled in place rather than replaced, so the adapter built over it before the
     * clear still sees the scanned paths.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();

    private void scanImages(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            // Walks the listing from its last entry to its first; listFiles does not guarantee any
            // order.
            for (int i = listFiles.length - 1; i >= 0; i--) {
                String path = listFiles[i].toString();
                File image = new File(path);
                Log.d(image.length() + "", image.length() + "");
                // Files of 1024 bytes or less are only logged and skipped. Other files are kept
                // when their path contains ".jpg", ".png" or ".jpeg" anywhere.
                if (image.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (image.toString().contains(".jpg") || image.toString().contains(".png") || image.toString().contains(".jpeg")) {
                    imagePaths.add(path);
                }
                System.out.println(path);
            }
            return;
        }
        // listFiles returns null when the folder does not exist or is not a directory.
        System.out.println("Empty Folder");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        MobileAds.initialize(this, AdConfig.adUnitId);

        this.gridView = findViewById(R.id.gridview_creation);
        this.adapter = new CreationGridAdapter(this, imagePaths);

        imagePaths.clear();

        String folder = Environment.getExternalStorageDirectory().getPath();
        folder = folder + "/Pictures/" + getResources().getString(R.string.app_name) + "/";

        scanImages(new File(folder));

        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new CreationItemClickListener(this));

        backButton = findViewById(R.id.creation_back);

        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
