/*
 * Holds the single logo ImageView of a sponsor row, found once by id, so SponsorAdapter can bind
 * the image and click listener to it.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gardador.yonomy.R;

public class SponsorViewHolder extends RecyclerView.ViewHolder {
    ImageView logoView;

    public SponsorViewHolder(View view) {
        super(view);
        logoView = (ImageView) view.findViewById(R.id.iv_item_image);
    }
}
