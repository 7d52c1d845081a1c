/*
 * Binds offers into rows of two kinds, chosen by whether the offer's type matches the product
 * resource string. Product rows show the card with image, bonus, description, sold-out mark and
 * prices, while other rows show only a header with the description. Only product rows report taps,
 * sending the reward id to the listener set through setOfferClickListener. Fonts come from the app
 * config when each holder is created.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoOfferListing;
import com.gardador.yonomy.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> {
   private OfferClickListener listener;

   private Activity activity;
   private AppController app;
   private List<PojoOfferListing.YOffer> offers = new ArrayList();

   public OffersAdapter(Activity activity, List<PojoOfferListing.YOffer> offers) {
      this.activity = activity;
      this.offers = offers;
      // The application context must be an AppController, or this cast throws ClassCastException.
      this.app = (AppController)activity.getApplicationContext();
   }

   /**
    * Hides the product card. The header is shown and filled only when the description is
    * non-empty.
    */
   private void bindPlainOffer(PojoOfferListing.YOffer offer, OfferViewHolder holder) {
      holder.container.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(offer.getRewardDescription())) {
         holder.headerView.setVisibility(View.VISIBLE);
         holder.headerView.setText(AppUtils.toSpanned(offer.getRewardDescription()).toString());
      }
   }

   /**
    * With a special price, the discounted view shows that price, the actual price is struck
    * through, and a "% off" text is built from the saving. Without one, the actual price fills the
    * discounted view. Both text views are cleared first so recycled rows keep no old text, and
    * non-numeric prices throw NumberFormatException.
    */
   private void bindPrices(PojoOfferListing.YOffer offer, OfferViewHolder holder) {
      holder.actualPriceView.setText("");
      holder.percentageView.setText("");
      if (!TextUtils.isEmpty(offer.getSpecialPrice())) {
         holder.discountedPriceView.setText(activity.getResources().getString(R.string.rupee_symbol) + AppUtils.formatNumber(Double.parseDouble(offer.getSpecialPrice())));
         if (!TextUtils.isEmpty(offer.getActualPrice())) {
            holder.actualPriceView.setText(this.activity.getResources().getString(R.string.rupee_symbol) + AppUtils.formatNumber(Double.parseDouble(offer.getActualPrice())));
            holder.actualPriceView.setPaintFlags(holder.actualPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
         }

         if (!TextUtils.isEmpty(String.valueOf(offer.getSaving()))) {
            holder.percentageView.setText(offer.getSaving() + "% off");
         }
      } else if (!TextUtils.isEmpty(offer.getActualPrice())) {
         holder.discountedPriceView.setText(this.activity.getResources().getString(R.string.rupee_symbol) + AppUtils.formatNumber(Double.parseDouble(offer.getActualPrice())));
      }
   }

   /**
    * Shows the product card and hides the header, then sets the image, bonus, description and
    * sold-out mark before binding prices.
    */
   private void bindProductOffer(PojoOfferListing.YOffer offer, OfferViewHolder holder) {
      holder.container.setVisibility(View.VISIBLE);
      holder.headerView.setVisibility(View.GONE);
      com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(this.activity).load(offer.getRewardImage());
      request.placeholder(R.drawable.no_image);
      request.error(R.drawable.no_image);
      request.into(holder.productImage);
      // An empty bonus skips the parse because of the short-circuit. A bonus of "5" shows "5%"
      // with its label and icon, while "0" makes them INVISIBLE, keeping their space in the
      // layout.
      if (!TextUtils.isEmpty(offer.getBonusPercent()) && Double.parseDouble(offer.getBonusPercent()) > 0.0D) {
         holder.earnView.setText(offer.getBonusPercent() + "%");
         holder.earnLabelView.setVisibility(View.VISIBLE);
         holder.earnView.setVisibility(View.VISIBLE);
         holder.yupeeImage.setVisibility(View.VISIBLE);
      } else {
         holder.earnView.setVisibility(View.INVISIBLE);
         holder.earnLabelView.setVisibility(View.INVISIBLE);
         holder.yupeeImage.setVisibility(View.INVISIBLE);
      }

      if (!TextUtils.isEmpty(offer.getRewardDescription())) {
         holder.detailsView.setText(AppUtils.toSpanned(offer.getRewardDescription()).toString());
      }

      if (offer.isIsSoldOut()) {
         holder.soldOutView.setVisibility(View.VISIBLE);
      } else {
         holder.soldOutView.setVisibility(View.INVISIBLE);
      }

      this.bindPrices(offer, holder);
   }

   public int getItemCount() {
      return this.offers.size();
   }

   public void onBindViewHolder(OfferViewHolder holder, int position) {
      // The type is compared case-insensitively with the product resource string, and any other
      // type gets the plain binding. A null type throws NullPointerException.
      if (this.offers.get(position).getType().equalsIgnoreCase(this.activity.getResources().getString(R.string.text_product))) {
         this.bindProductOffer(this.offers.get(position), holder);
      } else {
         this.bindPlainOffer(this.offers.get(position), holder);
      }

   }

   public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated against the parent for layout params but not attached; RecyclerView attaches it.
      return new OfferViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_item_yoffers_for_listing, parent, false));
   }

   public void setOfferClickListener(OfferClickListener listener) {
      this.listener = listener;
   }

   public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      private CardView container;
      private ImageView productImage;
      private TextView headerView;
      private TextView earnView;
      private TextView detailsView;
      private TextView discountedPriceView;
      private TextView actualPriceView;
      private TextView percentageView;
      private TextView earnLabelView;
      private TextView soldOutView;
      private ImageView yupeeImage;

      public OfferViewHolder(View v) {
         super(v);
         this.headerView = (TextView) v.findViewById(R.id.textview_header_categoty);
         this.soldOutView = (TextView) v.findViewById(R.id.textview_sold_out);
         this.container = (CardView) v.findViewById(R.id.cardview_product_container);
         this.productImage = (ImageView) v.findViewById(R.id.imageview_product);
         this.earnView = (TextView) v.findViewById(R.id.textview_earn);
         this.detailsView = (TextView) v.findViewById(R.id.textview_product_details);
         this.discountedPriceView = (TextView) v.findViewById(R.id.textview_disconted_price);
         this.actualPriceView = (TextView) v.findViewById(R.id.textview_actual_price);
         this.percentageView = (TextView) v.findViewById(R.id.textview_percentage);
         this.earnLabelView = (TextView) v.findViewById(R.id.textview_earn_lable);
         this.yupeeImage = (ImageView) v.findViewById(R.id.imageview_offer_item_yupee);
         this.headerView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("Lato-Bold.ttf", OffersAdapter.this.activity));
         this.earnView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", OffersAdapter.this.activity));
         this.detailsView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", OffersAdapter.this.activity));
         this.discountedPriceView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", OffersAdapter.this.activity));
         this.actualPriceView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", OffersAdapter.this.activity));
         this.percentageView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", OffersAdapter.this.activity));
         this.earnLabelView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", OffersAdapter.this.activity));
         this.soldOutView.setTypeface(OffersAdapter.this.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", OffersAdapter.this.activity));
         // The whole row is clickable, not just the image.
         v.setOnClickListener(this);
      }

      public void onClick(View v) {
         // Taps on non-product rows are ignored. The offer is read at the current layout position,
         // so the reported id follows the list as it is now.
         if (OffersAdapter.this.listener != null && OffersAdapter.this.offers.get(this.getLayoutPosition()).getType().equalsIgnoreCase(OffersAdapter.this.activity.getResources().getString(R.string.text_product))) {
            OffersAdapter.this.listener.onOfferClick(OffersAdapter.this.offers.get(this.getLayoutPosition()).getRewardID());
         }

      }
   }

   /**
    * Receives the reward id of the tapped product offer.
    */
   public interface OfferClickListener {
      void onOfferClick(String rewardId);
   }
}
