/*
 * Binds a list of active connections into a RecyclerView, one row per entry, each with a square
 * photo and a name split across two text views. onCreateViewHolder inflates the row, and the
 * holder caches its three views. onBindViewHolder then sizes the photo from the screen width,
 * loads the image through Glide, fills in the name texts and attaches a click listener that
 * records the row position. The list is the caller's own, so the item count follows whatever that
 * list holds.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoConnectionActive;

import app.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ActiveConnectionAdapter extends RecyclerView.Adapter<ActiveConnectionAdapter.ActiveConnectionViewHolder> {

    Activity activity;

    /**
     * The empty list is replaced by the constructor's argument, which is kept by reference, not
     * copied.
     */
    List<PojoConnectionActive.ActiveConnection> connections = new ArrayList<>();

    AppController appController;

    AppPreferences userSession;

    public ActiveConnectionAdapter(Activity activity,
                                   List<PojoConnectionActive.ActiveConnection> connections) {
        this.activity = activity;
        this.connections = connections;
        // The application context must be an AppController or this cast throws; it supplies the
        // typeface applied on each bind.
        appController = (AppController) activity.getApplicationContext();
        userSession = new AppPreferences(activity);
    }

    @Override
    public int getItemCount() {
        return connections.size();
    }

    @Override
    public void onBindViewHolder(ActiveConnectionViewHolder viewHolder, final int position) {

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, 5 on every side, and fresh params are set on each bind.
        llp.setMargins(5, 5, 5, 5);
        viewHolder.itemView.setLayoutParams(llp);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // The photo side is a fifth of the screen width, so a 1080 px wide display gives a 216 px
        // square.
        int width = displaymetrics.widthPixels / 5;
        viewHolder.photo.getLayoutParams().width = width;
        viewHolder.photo.getLayoutParams().height = width;

        viewHolder.headerText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
        viewHolder.subheaderText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));

        // The Glide request is configured through separate calls on the same builder before into()
        // starts the load; the no_image drawable covers both the wait and a failed load.
        DrawableTypeRequest imageRequest = Glide.with(activity).load(connections.get(position).getImagePath());
        imageRequest.dontAnimate();
        imageRequest.error(R.drawable.no_image);
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.into(viewHolder.photo);

        // The outer catch logs any exception thrown while reading or splitting the name, for
        // example from a null name, and leaves the row's texts as they were.
        try {
            String name = connections.get(position).getName();
            // A name of exactly one space is shown as it is and does not go through the split
            // below.
            if (name.equals(" ")) {
                viewHolder.headerText.setText(name);
                viewHolder.subheaderText.setText("");
            } else if (name.contains(" ")) {
                String[] names = name.split(" ");

                String firstName = "";
                String lastName = "";

                // Only the first two tokens are used, so "Anne Marie Lee" gives Anne and Marie.
                // "John " splits into one token, so names[1] throws and the catch leaves the last
                // name empty.
                try {
                    firstName = names[0];
                    lastName = names[1];
                } catch (Exception e) {
                }

                viewHolder.headerText.setText(firstName);
                viewHolder.subheaderText.setText(lastName);
            } else {
                viewHolder.headerText.setText(name);
                viewHolder.subheaderText.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The listener gets the position captured at bind time.
        viewHolder.photo.setOnClickListener(new ConnectionClickListener(this, position));
    }

    @Override
    public ActiveConnectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.row_item_gv_active_connection, viewGroup, false);

        return new ActiveConnectionViewHolder(itemView);
    }

    public class ActiveConnectionViewHolder extends RecyclerView.ViewHolder {

        TextView headerText;
        TextView subheaderText;
        ImageView photo;

        /**
         * This field hides the inherited itemView but is set to the same view.
         */
        View itemView;

        /**
         * Looks up the two text views and the photo once per inflated row, so binds don't search
         * the view tree again.
         */
        public ActiveConnectionViewHolder(View v) {
            super(v);
            headerText = (TextView) v.findViewById(R.id.tv_item_header);
            subheaderText = (TextView) v.findViewById(R.id.tv_item_subheader);
            photo = (ImageView) v.findViewById(R.id.riv_item_profile_photo);

            itemView = v;
        }
    }
}
