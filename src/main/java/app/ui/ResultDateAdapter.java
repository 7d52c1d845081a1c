/*
 * Lists result dates as small day-and-month tiles in a RecyclerView. Each tile is styled green and
 * bold when its date is active and gray otherwise, and its text comes from parsing the date
 * string. Taps go through the view holder to an optional listener set with setListener, which
 * receives the raw date string, and only for inactive dates.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoResultDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ResultDateAdapter extends RecyclerView.Adapter<ResultDateAdapter.ResultDateViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * guards that case.
     */
    private List<PojoResultDate.Datum> dates = new ArrayList<>();
    Activity activity;
    private AppController appController;
    private ResultDateListener listener;

    public ResultDateAdapter(Activity activity, List<PojoResultDate.Datum> dates) {
        this.activity = activity;
        this.dates = dates;
        appController = ((AppController) activity.getApplicationContext());
    }

    @Override
    public int getItemCount() {
        // A null list throws inside the try and is caught, so the count falls back to 0 instead of
        // crashing. An empty list also gives 0.
        try {
            if (dates.size() > 0)
                return dates.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(ResultDateViewHolder holder, int position) {

        PojoResultDate.Datum date = dates.get(position);
        // Both branches set every style property, so a recycled holder never keeps the previous
        // row's colors or text weight.
        if (date.iSActive()) {
            holder.dateContainer.setBackgroundResource(R.drawable.rect_result_date_green);
            holder.separatorView.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
            holder.monthView.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
            holder.monthView.setTypeface(null, Typeface.BOLD);
            holder.dayView.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
            holder.dayView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.dateContainer.setBackgroundResource(R.drawable.rect_result_date_gray);
            holder.separatorView.setBackgroundColor(Color.parseColor("#D1D2CB"));
            holder.monthView.setTextColor(Color.parseColor("#757673"));
            holder.monthView.setTypeface(null, Typeface.NORMAL);
            holder.dayView.setTextColor(Color.parseColor("#757673"));
            holder.dayView.setTypeface(null, Typeface.NORMAL);
        }
        // An empty date is skipped, and so is one that fails to parse. The day and month views
        // are cleared first, so they then stay blank.
        holder.dayView.setText("");
        holder.monthView.setText("");
        if (!TextUtils.isEmpty(date.getDATE())) {
            // Expects year, month and day joined by dashes, and parses with English locale rules.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                Date d = format.parse(date.getDATE());
                // Gives the two-digit day of the month, for example 07 for the seventh. The month
                // line below gets the short month name in the device's default language.
                String dayNumberSuffix = (String) android.text.format.DateFormat.format("dd", d);
                holder.dayView.setText(dayNumberSuffix);
                String dayMonth = (String) android.text.format.DateFormat.format("MMM", d);
                holder.monthView.setText(dayMonth);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public ResultDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.row_item_results_date_list, parent, false);
        return new ResultDateViewHolder(itemView);
    }

    /**
     * Only one listener is held. A later call replaces the earlier one, and null turns tap
     * handling off.
     */
    public void setListener(ResultDateListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the stored date string of a tapped inactive tile.
     */
    public interface ResultDateListener {
        void onDateSelected(String date);
    }

    public class ResultDateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView monthView, dayView;
        private LinearLayout dateContainer;
        private View separatorView;

        public ResultDateViewHolder(View itemView) {
            super(itemView);
            dayView = (TextView) itemView.findViewById(R.id.textview_results_day);
            monthView = (TextView) itemView.findViewById(R.id.textview_results_month);
            dateContainer = (LinearLayout) itemView.findViewById(R.id.ll_result_date_container);
            separatorView = itemView.findViewById(R.id.separator_results_date);
            // The whole row is clickable, and the holder itself handles the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Active dates ignore taps. The layout position picks the item, so it reflects
                // where the row is drawn at the moment of the tap.
                if (!dates.get(this.getLayoutPosition()).iSActive())
                    listener.onDateSelected(dates.get(this.getLayoutPosition()).getDATE());
            }
        }
    }
}
