/*
 * Lists invalid bids in a RecyclerView, one row per PojoInvalidBid.Datum, showing the entry's full
 * name and its creation time cut down to an upper-cased clock time. onCreateViewHolder inflates
 * row_item_invalid_bid, and the holder keeps the name, time and row-background views.
 * onBindViewHolder fills those views and shades the rows in alternating colours.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoInvalidBid;

import app.session.AppPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InvalidBidAdapter extends RecyclerView.Adapter<InvalidBidAdapter.InvalidBidViewHolder> {
    Activity activity;
    List<PojoInvalidBid.Datum> items;
    private AppController appController;
    private AppPreferences session;
    private RelativeLayout layout;

    public InvalidBidAdapter(Activity activity, List<PojoInvalidBid.Datum> items, RelativeLayout layout) {
        this.activity = activity;
        this.items = items;
        this.layout= layout;
        // The application context must be an AppController, or this cast throws ClassCastException
        // while the adapter is being built.
        appController = (AppController) activity.getApplicationContext();
        session = new AppPreferences(activity);

    }

    /**
     * A view holder for each item in the adapter
     */
    public class InvalidBidViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        View itemView;
        private RelativeLayout rowLayout;

        public InvalidBidViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView)itemView.findViewById(R.id.tv_time_of_the_bid);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_main);
            this.itemView = itemView;

        }
    }


    @Override
    public void onBindViewHolder(InvalidBidViewHolder holder, int position) {

        // formatTime returns an empty string when the date text cannot be parsed, so the time
        // column is then blank rather than failing the bind.
        holder.timeView.setText(formatTime(items.get(position).getCREATEDDATE()).toUpperCase());
        holder.nameView.setText(items.get(position).getFULLNAME());
        // Shading alternates by position: index 0 is white, index 1 is #f8f8f8 and index 2 is
        // white again. Both branches set a colour, so a recycled row never keeps the shade of its
        // previous position.
        if ((position + 1) % 2 == 0) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InvalidBidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.row_item_invalid_bid, parent, false);

        return new InvalidBidViewHolder(itemView);
    }



    /**
     * Parses text in the yyyy-MM-dd HH:mm:ss pattern and keeps only the 12-hour clock time. A
     * value whose time part is 13:05:00 gives 1:05 PM, with the AM/PM marker taken from the
     * default locale.
     */
    public String formatTime(String timeToFormat) {

        String formattedDate = "";

        // Both formatters are created on each call, so no SimpleDateFormat state is shared between
        // rows; both use the default locale and time zone.
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat yourDateFormat = new SimpleDateFormat("h:mm a");
        try {
            Date date = iso8601Format.parse(timeToFormat);
            formattedDate = yourDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

}
