/*
 * Turns a Volley string response into AppInfo entries on LetsGoActivity's static apps list.
 * Entries that link to this app's own store page are dropped. The list is then shuffled, and a new
 * AppsAdapter and the activity's layout manager are attached to its recycler view. A parse failure
 * is printed, and entries added before it stay in the list without an adapter being set.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

class LetsGoMoreAppsResponseListener implements Response.Listener<String> {
    final LetsGoActivity activity;

    LetsGoMoreAppsResponseListener(LetsGoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A null response does nothing.
        if (response != null) {
            try {
                JSONObject obj = new JSONObject(response.toString());
                JSONArray array = obj.getJSONArray("moreapp");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String name = jsonObject.getString("appname");
                    String image = jsonObject.getString("appimage");
                    String link = jsonObject.getString("applink");
                    AppInfo appInfo = new AppInfo();
                    appInfo.setName(name);
                    appInfo.setImage(image);
                    appInfo.setLink(link);
                    // Each entry is added first and then removed again if its link points to this
                    // app.
                    LetsGoActivity.apps.add(appInfo);

                    // Drop the entry that links to this app itself
                    String s = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    // The comparison ignores case, so a link that differs from this package's
                    // store URL only in letter case is also dropped.
                    if (s.equalsIgnoreCase(link)) {
                        LetsGoActivity.apps.remove(appInfo);
                    }
                }
                // The list is shuffled once, after all entries are handled, so the display order
                // differs between responses.
                Collections.shuffle(LetsGoActivity.apps);
                activity.adapter = new AppsAdapter(activity, LetsGoActivity.apps);
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setAdapter(activity.adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
