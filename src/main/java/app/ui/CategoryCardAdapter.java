/*
 * Binds category cards to rows. Each row shows a header title, a like or gift icon, a horizontal
 * list of the card's topics, an optional sponsor strip with its labels, and an optional ad banner
 * pager. The first bind of each card also records its id and like flag in lists held by the
 * application object. The view holder routes taps on the like, share, more and leaderboard
 * controls to whichever of the four listeners the host has set. The listeners are read at click
 * time, so they can be set before or after binding, and an unset one makes the tap do nothing.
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
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnWinFav;

import java.util.List;

public class CategoryCardAdapter extends RecyclerView.Adapter<CategoryCardAdapter.CategoryCardViewHolder> {

    private Activity activity;
    /**
     * Cast from the application context in the constructor, which throws ClassCastException if the
     * application is not an AppController.
     */
    private AppController app;
    /**
     * Used as given and read by position in getItemCount, in every bind and in every click, so any
     * change to it must be followed by the matching notify call.
     */
    private List<PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard> cards;
    /**
     * Each of these stays null until its setter runs, and the click handler checks for that.
     */
    private OnCardDetailsListener moreListener;
    private OnShareListener shareListener;
    private OnLikeListener likeListener;
    private OnLeaderboardListener leaderboardListener;


    public CategoryCardAdapter(Activity activity, List<PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard> cards){
        this.app = (AppController)activity.getApplicationContext();
        this.activity = activity;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public CategoryCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The row is not attached to the parent here, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_learn, viewGroup, false);
        return new CategoryCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryCardViewHolder holder, int position) {

        // The first bind of a card adds its id and like state to the app-wide lists. Rebinds of a
        // row scrolled back into view add nothing.
        if (!app.cardIdList.contains(cards.get(position).getCardID())) {
            app.cardIdList.add(cards.get(position).getCardID());
            // Both lists are appended to together here, so the like flag at index i of
            // cardLikeList belongs to the card id at index i of cardIdList.
            app.cardLikeList.add(cards.get(position).getCardLike());
        }

        holder.title.setText(cards.get(position).getCardName());
        holder.headerLayout.setBackgroundColor(Color.parseColor("#8792c8"));

        // A free card shows the dislike drawable for like flag "0" and the like drawable for "1".
        // Any other card type shows the gift drawable.
        if (cards.get(position).getCardType().equals(activity.getResources().getString(R.string.text_free))) {

            if (cards.get(position).getCardLike().equals("0")) {
                holder.likeButton.setImageResource(R.drawable.ic_learn_dislike);
            } else if (cards.get(position).getCardLike().equals("1")) {
                holder.likeButton.setImageResource(R.drawable.ic_learn_like);
            }
        } else {
            holder.likeButton.setImageResource(R.drawable.gift);
        }

        // A fresh layout manager and topic adapter are made on each bind, so a recycled row shows
        // only the current card's topics.
        holder.cardList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.cardList.setAdapter(new TopicCardAdapter(activity, cards.get(position)));

        List<PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard.Sponsor> sponsor = cards.get(position).getSponsor();
        holder.sponsorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // A null or empty sponsor list hides the sponsor strip instead of showing an empty row.
        if(sponsor != null && sponsor.size()>0){
            holder.sponsorList.setVisibility(View.VISIBLE);
            holder.sponsorList.setAdapter(new EncouragedByAdapter(activity, sponsor));
        }else{
            holder.sponsorList.setVisibility(View.GONE);
        }

        List<PojoHomeMain.Data.SMALLBANNER> adBanners = cards.get(position).getAdBanners();

        if(adBanners != null && adBanners.size()>0) {
            AdBannerAdapter bannerAdapter = new AdBannerAdapter(activity, adBanners, "yupee");
            holder.pager.setAdapter(bannerAdapter);
            holder.pager.setClipToPadding(false);
            // A right padding of 320 pixels, with clipToPadding off, lets part of the next banner
            // show at the right edge. The margin of 20 spaces the pages apart.
            holder.pager.setPadding(0, 0, 320, 0);
            holder.pager.setPageMargin(20);
            holder.pager.setVisibility(View.VISIBLE);
        }else{
            holder.pager.setVisibility(View.GONE);
        }

        // The sponsor labels and divider use the same null-or-empty test as the sponsor strip, so
        // they appear and hide together with it.
        if(cards.get(position).getSponsor() != null && cards.get(position).getSponsor().size()>0){
            holder.earnLabel.setVisibility(View.VISIBLE);
            holder.ingLabel.setVisibility(View.VISIBLE);
            holder.encourageLabel.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.VISIBLE);
            holder.encourageDivider.setVisibility(View.VISIBLE);
        }else{
            holder.earnLabel.setVisibility(View.GONE);
            holder.ingLabel.setVisibility(View.GONE);
            holder.encourageLabel.setVisibility(View.GONE);
            holder.label.setVisibility(View.GONE);
            holder.encourageDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Finds its views once, sets fonts taken from the app config, and registers itself as the
     * click listener for the like, share, more and leaderboard controls.
     */
    public class CategoryCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView title, moreButton, label, earnLabel, ingLabel, encourageLabel;
        private ImageView shareButton, likeButton, leaderboardButton;
        private RecyclerView cardList, sponsorList;
        private RelativeLayout headerLayout;
        private View encourageDivider;
        private ViewPager pager;

        public CategoryCardViewHolder(View view) {
            super(view);

            title = (TextView)view.findViewById(R.id.tv_item_header);
            moreButton = (TextView)view.findViewById(R.id.textview_view_moree);
            label = (TextView)view.findViewById(R.id.textview_l);
            earnLabel  =(TextView)view.findViewById(R.id.textview_earn);
            ingLabel  =(TextView)view.findViewById(R.id.textview_ing);
            encourageLabel  =(TextView)view.findViewById(R.id.textview_encourage_by);
            headerLayout = (RelativeLayout) view.findViewById(R.id.ll_row_item_header);
            cardList = (RecyclerView)view.findViewById(R.id.hlv_learn);
            sponsorList = (RecyclerView)view.findViewById(R.id.hlv_encouraged_by);
            shareButton = (ImageView)view.findViewById(R.id.imageview_share);
            likeButton = (ImageView)view.findViewById(R.id.imageview_like);
            pager = view.findViewById(R.id.pager);
            leaderboardButton = view.findViewById(R.id.iv_leaderboard);
            encourageDivider = view.findViewById(R.id.view_encourage_by);

            likeButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            moreButton.setOnClickListener(this);

            leaderboardButton.setOnClickListener(this);
            label.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            earnLabel.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            ingLabel.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            encourageLabel.setTypeface(app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            title.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            moreButton.setTypeface(app.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        }

        @Override
        public void onClick(View v) {

            // getLayoutPosition indexes cards directly. The more button also turns the like flag
            // into a boolean, so "1" in any letter case gives true and any other value gives
            // false.
            if (v == likeButton) {
                if (likeListener != null)
                    likeListener.onLikeClicked(getLayoutPosition());
            } else if (v == moreButton) {
                if (moreListener != null)
                    moreListener.onCardDetailsClicked(cards.get(getLayoutPosition()).getCardID(), cards.get(getLayoutPosition()).getCardLike().equalsIgnoreCase("1"));
            } else if (v == shareButton) {
                if (shareListener != null)
                    shareListener.onShareClicked(cards.get(getLayoutPosition()).getCardName());
            } else if (v == leaderboardButton) {
                if (leaderboardListener != null) {
                    leaderboardListener.onLeaderboardClicked(cards.get(getLayoutPosition()));
                }
            }
        }

    }

    /**
     * Receives the tapped card's id and whether its like flag is "1".
     */
    public interface OnCardDetailsListener {
        void onCardDetailsClicked(String cardId, boolean isCardLiked);
    }

    public void setMoreListener(OnCardDetailsListener listener) {
        moreListener = listener;
    }

    public interface OnShareListener {
        void onShareClicked(String cardName);
    }

    public void setShareListener(OnShareListener listener) {
        shareListener = listener;
    }

    /**
     * Receives the tapped row's position, not the card itself.
     */
    public interface OnLikeListener {
        void onLikeClicked(int pos);
    }

    public void setLikeListener(OnLikeListener listener) {
        likeListener = listener;
    }

    /**
     * Receives the whole card object of the tapped row.
     */
    public interface OnLeaderboardListener {
        void onLeaderboardClicked(PojoNewEarningBasedOnWinFav.LandingPageDatum.CategoryCard card);
    }

    public void setLeaderboardListener(OnLeaderboardListener listener) {
        leaderboardListener = listener;
    }
}
