/*
 * Feeds a RecyclerView from a list of AppInfo entries. Each row is inflated from moreapps_item and
 * shows the entry's name and an image that Glide loads, with the icon drawable as a placeholder. A
 * tap hands the row's position to an AppsClickListener, which opens the entry's link. The
 * constructor stores the caller's list reference, so later changes to that list appear only after
 * the owner notifies the adapter.
 */
package evergreen.girlfriend.photoeditor.com.photoeditor_splash;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppsViewHolder> {
    /**
     * AppsClickListener reads this list and the context below directly, so both stay
     * package-visible.
     */
    ArrayList<AppInfo> apps;
    Context context;
    private LayoutInflater inflater;
    /**
     * Every onCreateViewHolder call overwrites this field, so it only holds the row inflated most
     * recently.
     */
    View itemView;
    private ProgressDialog progressDialog;

    public AppsAdapter(FragmentActivity activity, ArrayList<AppInfo> moreAPPList) {
        this.context = activity;
        this.apps = moreAPPList;
        this.inflater = LayoutInflater.from(this.context);
        // A progress dialog that cannot be cancelled is prepared here, as a spinner.
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("Signing..");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(false);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id shifts when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(final AppsViewHolder viewHolder, final int position) {
        viewHolder.titleView.setText(this.apps.get(position).getName());
        Glide.with(this.context).load(this.apps.get(position).getImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon)).into(viewHolder.iconView);
        // The position is fixed when the row is bound, so the list must be rebound after any
        // change for a tap to open the right entry.
        viewHolder.containerLayout.setOnClickListener(new AppsClickListener(this, position));
    }

    @Override
    public AppsViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets the right layout params.
        this.itemView = this.inflater.inflate(R.layout.moreapps_item, viewGroup, false);
        return new AppsViewHolder(this.itemView);
    }

    class AppsViewHolder extends RecyclerView.ViewHolder {
        FrameLayout containerLayout;
        ImageView iconView;
        TextView titleView;

        public AppsViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.item_title);
            // A TextView has to be selected before a marquee ellipsize will scroll long names.
            this.titleView.setSelected(true);
            this.iconView=itemView.findViewById(R.id.item_icon);
            this.containerLayout = itemView.findViewById(R.id.item_container);
        }
    }
}
