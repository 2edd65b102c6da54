/*
 * Parses the more-apps JSON that Volley returns and appends an AppInfo for each entry to the
 * static LetsGoActivity.moreAppsList, leaving out the entry whose link is this app's own store
 * page. It then shuffles the list and installs a new MoreAppsAdapter on the EXTActivity's recycler
 * view. The expected shape is an object with a moreapp array whose objects hold appname, appimage
 * and applink strings.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;

class MoreAppsResponseListener implements Response.Listener<String> {
    final EXTActivity activity;

    MoreAppsResponseListener(final EXTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        if (response != null) {
            try {
                // A missing key or malformed JSON throws and is caught below: entries parsed
                // before the failure stay in the shared list, but no adapter is set.
                final JSONArray jsonArray = new JSONObject(response).getJSONArray("moreapp");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final String appName = jsonObject.getString("appname");
                    final String appImage = jsonObject.getString("appimage");
                    final String appLink = jsonObject.getString("applink");

                        AppInfo appInfo = new AppInfo();
                        appInfo.setName(appName);
                        appInfo.setImage(appImage);
                        appInfo.setLink(appLink);
                        // Appends to whatever the static list already holds, so a repeated
                        // response adds the same entries again.
                        LetsGoActivity.moreAppsList.add(appInfo);
                    // This app itself is not listed
                    if (("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName()).equalsIgnoreCase(appLink)) {
                        LetsGoActivity.moreAppsList.remove(appInfo);
                    }
                }
                // The shared list is shuffled in place, so every holder of
                // LetsGoActivity.moreAppsList sees the new order.
                Collections.shuffle(LetsGoActivity.moreAppsList);
                this.activity.moreAppsAdapter = new MoreAppsAdapter(this.activity, LetsGoActivity.moreAppsList);
                // A LayoutManager can serve only one RecyclerView at a time, so the activity's
                // layoutManager must not already be attached to another view.
                this.activity.moreAppsRecyclerView.setLayoutManager(this.activity.layoutManager);
                this.activity.moreAppsRecyclerView.setAdapter(this.activity.moreAppsAdapter);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
