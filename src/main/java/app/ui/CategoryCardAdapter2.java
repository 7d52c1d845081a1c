/*
 * Binds category cards into row_item_learn rows. Each row gets a header, a like or lock icon, a
 * horizontal topic list, and an optional sponsor list and ad-banner pager. The first bind of each
 * card also records its id and like flag in AppController's shared cardIdList and cardLikeList.
 * The view holder routes taps on the like, view-more, share and leaderboard views to listeners set
 * after construction. A listener left null makes its tap do nothing.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;

import app.session.AppPreferences;

import java.util.List;

/**
 * Adapter that shows the category cards with their topics, sponsors and ad banners.
 */
public class CategoryCardAdapter2 extends RecyclerView.Adapter<CategoryCardAdapter2.CategoryCardViewHolder> {

	/**
	 * Backs every row: getItemCount returns its size, and both binding and tap handling index it
	 * by position.
	 */
	private List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard> cards;
	private Activity activity;
	/**
	 * The application context cast to AppController; it holds the shared card id and like lists
	 * and supplies typefaces.
	 */
	private AppController controller;
	private AppPreferences helper;
	private MoreListener moreListener;
	private ShareListener shareListener;
	private LikeListener likeListener;
	private LeaderboardListener leaderboardListener;

	/**
	 * Receives the whole card when its leaderboard icon is tapped.
	 */
	public interface LeaderboardListener {
		void onCardClick(PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard landingPageDatum);
	}

	public void setLeaderboardListener(LeaderboardListener leaderboardListener) {
		this.leaderboardListener = leaderboardListener;
	}

	/**
	 * Receives the card id, plus true only when the card's like flag equals "1" ignoring case.
	 */
	public interface MoreListener {
		void onMoreClick2(String catId, boolean cardLike);
	}

	public interface ShareListener {
		void onShareClick3(String cardName);
	}

	/**
	 * Receives only the layout position, so the listener looks up the card itself.
	 */
	public interface LikeListener {
		void onLikeClick2(int position);
	}

	/**
	 * cards must be non-null because its size is logged at once, and the activity's application
	 * context must be an AppController or the cast throws ClassCastException.
	 */
	public CategoryCardAdapter2(Activity activity,
			List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard> cards) {
		com.gardador.yonomy.utils.MessageLogger.log(
				"okhttp adapter==", "size cate==" + cards.size());
		controller = (AppController) activity.getApplicationContext();
		this.activity = activity;
		this.cards = cards;
		helper = new AppPreferences(activity);
	}

	@Override
	public CategoryCardViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View itemView = null;
		// Inflated with attachToRoot false because RecyclerView attaches the row itself.
		itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_learn, parent, false);
		return new CategoryCardViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final CategoryCardViewHolder holder, int position) {
		// The first bind of a card adds its id and like flag; a card scrolled past again adds
		// nothing, so the lists do not grow on rebinds.
		if (!controller.cardIdList.contains(cards.get(position).getCardID())) {
			controller.cardIdList.add(cards.get(position).getCardID());
			controller.cardLikeList.add(cards.get(position).getCardLike());
		}

		holder.headerView.setText(cards.get(position).getCardName());
		holder.headerLayout.setBackgroundColor(Color.parseColor("#8792c8"));

		// A free card, one whose type equals the text_free string, shows its like state: "0" gives
		// the dislike icon and "1" the like icon.
		if(cards.get(position).getCardType().equals(activity.getResources().getString(R.string.text_free))){
			if (cards.get(position).getCardLike().equals("0")) {
				holder.likeButton.setImageResource(R.drawable.ic_learn_dislike);
			} else if(cards.get(position).getCardLike().equals("1")){
				holder.likeButton.setImageResource(R.drawable.ic_learn_like);
			}
		}else{
			// A paid card shows the locked icon only when it is locked and its lock type is
			// "notPurchased"; a card locked some other way, or not locked, shows the unlocked
			// icon.
			if(cards.get(position).isCardLocked()){
				if(cards.get(position).getLockType().equals("notPurchased")){
					holder.likeButton.setImageResource(R.drawable.ic_learn_locked);
				}else{
					holder.likeButton.setImageResource(R.drawable.ic_learn_unlocked);
				}
			}else{
				holder.likeButton.setImageResource(R.drawable.ic_learn_unlocked);
			}
		}

		// A fresh layout manager and TopicAdapter are made on each bind, so a recycled row shows
		// this card's topics.
		holder.learnList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		TopicAdapter topicAdapter = new TopicAdapter(activity, cards.get(position));
		holder.learnList.setAdapter(topicAdapter);

		List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Sponsor> sponsors = cards.get(position).getSponsor();
		holder.encouragedByList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
		// The sponsor list shows only for a non-null, non-empty list; otherwise it is GONE.
		if(sponsors!=null && sponsors.size()>0){
			holder.encouragedByList.setVisibility(View.VISIBLE);
			SponsorAdapter7 sponsorAdapter = new SponsorAdapter7(activity, sponsors);
			holder.encouragedByList.setAdapter(sponsorAdapter);
		}else{
			holder.encouragedByList.setVisibility(View.GONE);
		}

		List<PojoHomeMain.Data.SMALLBANNER> adBanners = cards.get(position).getAdBanners();
		if (adBanners != null && adBanners.size() > 0) {
			// Banners appear only when present. A 320 px right padding with clipToPadding off lets
			// the next page show at the edge, with a 20 px gap between pages.
			AdBannerAdapter adapter = new AdBannerAdapter(activity, adBanners, "yupee");
			holder.pager.setAdapter(adapter);
			holder.pager.setClipToPadding(false);
			holder.pager.setPadding(0, 0, 320, 0);
			holder.pager.setPageMargin(20);
			holder.pager.setVisibility(View.VISIBLE);
		}else{
			holder.pager.setVisibility(View.GONE);
		}

		// Uses the same sponsor test as the list above, so the earn labels, caption and divider
		// appear or hide together with the sponsor list.
		if(cards.get(position).getSponsor()!=null && cards.get(position).getSponsor().size()>0){
			holder.earnView.setVisibility(View.VISIBLE);
			holder.ingView.setVisibility(View.VISIBLE);
			holder.encouragedByView.setVisibility(View.VISIBLE);
			holder.labelView.setVisibility(View.VISIBLE);
			holder.encouragedByDivider.setVisibility(View.VISIBLE);
		}else{
			holder.earnView.setVisibility(View.GONE);
			holder.ingView.setVisibility(View.GONE);
			holder.encouragedByView.setVisibility(View.GONE);
			holder.labelView.setVisibility(View.GONE);
			holder.encouragedByDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * An inner class, so it reads the adapter's cards, activity, controller and listeners. It
	 * finds its views once and registers itself as the click handler for the like, share,
	 * view-more and leaderboard views.
	 */
	public class CategoryCardViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		private TextView headerView;
		private TextView viewMoreView;
		private TextView labelView;
		private TextView earnView;
		private TextView ingView;
		private TextView encouragedByView;
		private RelativeLayout headerLayout;
		private RecyclerView learnList;
		private RecyclerView encouragedByList;
		private ImageView shareButton;
		private ImageView likeButton;
		private ViewPager pager;
		private ImageView leaderboardIcon;
		private View encouragedByDivider;

		public CategoryCardViewHolder(View itemView) {
			super(itemView);

			headerView = (TextView)itemView.findViewById(R.id.tv_item_header);
			viewMoreView=(TextView)itemView.findViewById(R.id.textview_view_moree);
			labelView=(TextView)itemView.findViewById(R.id.textview_l);
			earnView=(TextView)itemView.findViewById(R.id.textview_earn);
			ingView=(TextView)itemView.findViewById(R.id.textview_ing);
			encouragedByView = (TextView)itemView.findViewById(R.id.textview_encourage_by);
			headerLayout = (RelativeLayout)itemView.findViewById(R.id.ll_row_item_header);
			learnList = (RecyclerView)itemView.findViewById(R.id.hlv_learn);
			encouragedByList = (RecyclerView)itemView.findViewById(R.id.hlv_encouraged_by);
			shareButton = (ImageView)itemView.findViewById(R.id.imageview_share);
			likeButton = (ImageView)itemView.findViewById(R.id.imageview_like);
			pager = (ViewPager)itemView.findViewById(R.id.pager);
			leaderboardIcon = (ImageView)itemView.findViewById(R.id.iv_leaderboard);
			encouragedByDivider = itemView.findViewById(R.id.view_encourage_by);
			likeButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			viewMoreView.setOnClickListener(this);
			leaderboardIcon.setOnClickListener(this);

			// Lato Regular is used for the labels, and Lato Bold for the header, the earn text and
			// view more.
			labelView.setTypeface(controller.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
			earnView.setTypeface(controller.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
			ingView.setTypeface(controller.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
			encouragedByView.setTypeface(controller.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
			headerView.setTypeface(controller.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
			viewMoreView.setTypeface(controller.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
		}

		@Override
		public void onClick(View v) {
			// Matches the tapped view by identity, and uses getLayoutPosition at tap time so the
			// card matches the row's current place.
			if(v==likeButton){
				if(likeListener!=null){
					likeListener.onLikeClick2(getLayoutPosition());
				}
			}else if(v==viewMoreView){
				if(moreListener!=null){
					moreListener.onMoreClick2(cards.get(getLayoutPosition()).getCardID(), cards.get(getLayoutPosition()).getCardLike().equalsIgnoreCase("1"));
				}
			}else if(v==shareButton){
				if(shareListener!=null){
					shareListener.onShareClick3(cards.get(getLayoutPosition()).getCardName());
				}
			}else if(v==leaderboardIcon){
				if(leaderboardListener!=null){
					leaderboardListener.onCardClick(cards.get(getLayoutPosition()));
				}
			}
		}
	}

	public void setMoreListener(MoreListener l) {
		moreListener = l;
	}

	public void setShareListener(ShareListener l) {
		shareListener = l;
	}

	public void setLikeListener(LikeListener l) {
		likeListener = l;
	}

	@Override
	public int getItemCount() {
		return cards.size();
	}
}
