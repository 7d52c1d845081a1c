/*
 * Shows sponsor logos in a RecyclerView, one image per sponsor, and passes the tapped logo's
 * sponsor to a listener registered through setListener. Each view holder wires its image's click
 * once and looks up the sponsor by layout position when tapped.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoViewCardDetails;

import java.util.ArrayList;
import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.BrandViewHolder> {
   private BrandClickListener listener;
   private Activity activity;
   /**
    * The constructor replaces this empty list with the caller's list itself, so later changes to
    * that list show up once the adapter is notified.
    */
   private List<PojoViewCardDetails.Sponsor> sponsors = new ArrayList();

   public BrandsAdapter(Activity context, List<PojoViewCardDetails.Sponsor> sponsors) {
      this.activity = context;
      this.sponsors = sponsors;
   }

   public int getItemCount() {
      return this.sponsors.size();
   }

   public void onBindViewHolder(BrandViewHolder holder, int position) {
      // Glide shows no_image while loading and on error, fits the logo inside the view, and skips
      // the fade animation.
      com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this.activity).load(this.sponsors.get(position).getSponsorImage());
      request.dontAnimate();
      request.error(R.drawable.no_image);
      request.placeholder(R.drawable.no_image);
      request.fitCenter();
      request.into(holder.logoView);
   }

   public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_brands_linked, parent, false));
   }

   /**
    * Until a listener is set, taps are ignored.
    */
   public void setListener(BrandClickListener brandClickListener) {
      this.listener = brandClickListener;
   }

   public interface BrandClickListener {
      void onSponsorClick(PojoViewCardDetails.Sponsor sponsor);
   }

   public class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      ImageView logoView;

      public BrandViewHolder(View v) {
         super(v);
         this.logoView = (ImageView) v.findViewById(R.id.iv_item_image);
         this.logoView.setOnClickListener(this);
      }

      public void onClick(View v) {
         // getLayoutPosition is -1 when the holder is not laid out. The guard skips such taps
         // instead of indexing with it.
         if (BrandsAdapter.this.listener != null && this.getLayoutPosition() >= 0) {
            BrandsAdapter.this.listener.onSponsorClick(BrandsAdapter.this.sponsors.get(this.getLayoutPosition()));
         }

      }
   }
}
