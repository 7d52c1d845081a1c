/*
 * Lists contest channel types as image-and-title tiles and reports taps on types that are not the
 * active one. Binding picks each Data entry's active or inactive image URL according to its
 * isDeafaltActive string. It loads that URL with Glide, using a no_image placeholder and error
 * drawable, and colours the title to match. Each view holder is its own row click listener.
 * Selection goes through the callback set with setSelectionCallback and is skipped for the active
 * type or when no callback is set.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoResultsGenericContestType;

import java.util.ArrayList;
import java.util.List;

public class ContestTypeAdapter extends RecyclerView.Adapter<ContestTypeAdapter.ContestTypeViewHolder> {


    private List<PojoResultsGenericContestType.Data> types = new ArrayList<>();
    private AppController appController;
    private Activity activity;
    private ContestTypeSelectionCallback callback;


    /**
     * The list is stored by reference. getItemCount calls size on it directly, so a null list
     * throws there.
     */
    public ContestTypeAdapter(Activity activity, List<PojoResultsGenericContestType.Data> types) {
        this.activity = activity;
        this.appController = (AppController) activity.getApplicationContext();
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public ContestTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_contest_type, parent, false);
        return new ContestTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContestTypeViewHolder holder, int position) {
        // Any exception while binding is printed. The row then shows the placeholder image and a
        // black title.
        try {
            PojoResultsGenericContestType.Data data = types.get(position);

            // A blank or missing URL leaves these as empty strings rather than null before they
            // are handed to Glide.
            String imageUrlActive = "";
            String imageUrl = "";

            if (!TextUtils.isEmpty(data.getChannelImage())) {
                imageUrl = data.getChannelImage();
            }
            if (!TextUtils.isEmpty(data.getChannelActiveImage())) {
                imageUrlActive = data.getChannelActiveImage();
            }

            // A blank name sets no text, so a recycled holder keeps the title from its earlier
            // row.
            if (!TextUtils.isEmpty(data.getChannelName())) {
                holder.titleText.setText(data.getChannelName());
            }

            // Only the exact string "1" counts as active. A null flag throws here, and the catch
            // below then resets the row.
            if (data.getIsDeafaltActive().equals("1")) {
                // Load active image
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(imageUrlActive);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.error(R.drawable.no_image);
                imageRequest.into(holder.typeImage);
                holder.titleText.setTextColor(Color.parseColor("#6a7ab9"));

            } else {
                // Load inactive image
                com.bumptech.glide.DrawableTypeRequest imageRequest = com.bumptech.glide.Glide.with(activity).load(imageUrl);
                imageRequest.placeholder(R.drawable.no_image);
                imageRequest.error(R.drawable.no_image);
                imageRequest.into(holder.typeImage);
                holder.titleText.setTextColor(Color.parseColor("#000000"));

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing any pending Glide request on the view first stops a late load from
            // replacing the placeholder set next.
            com.bumptech.glide.Glide.clear(holder.typeImage);
            holder.typeImage.setImageResource(R.drawable.no_image);
            holder.titleText.setTextColor(Color.parseColor("#000000"));
        }

    }

    public class ContestTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView typeImage;
        private TextView titleText;
        private LinearLayout parentLayout;

        public ContestTypeViewHolder(View itemView) {
            super(itemView);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.linear_parent_contest_type);
            typeImage = (ImageView) itemView.findViewById(R.id.imageview_contest_type);
            titleText = (TextView) itemView.findViewById(R.id.tv_title_contest_type);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This is the same test as in binding: tapping the active tile does nothing, and any
            // other flag string selects that type.
            if (!types.get(getLayoutPosition()).getIsDeafaltActive().equals("1")) {
                if (callback != null)
                    callback.onContestTypeSelected(
                            types.get(getLayoutPosition()));
            }
        }
    }

    public void setSelectionCallback(ContestTypeSelectionCallback callback) {
        this.callback = callback;
    }

    public interface ContestTypeSelectionCallback {
        void onContestTypeSelected(PojoResultsGenericContestType.Data data);
    }
}
