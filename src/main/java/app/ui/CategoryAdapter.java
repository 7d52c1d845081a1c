/*
 * Binds a list of category cards into RecyclerView rows. Each row shows a title, a like or lock
 * icon, a horizontal list of the card's topics, an optional sponsor list with its labels, and an
 * optional pager of ad banners. The first bind of each card records its id and like value in the
 * AppController. Clicks on four row views are sent through CardViewHolder.onClick to whichever of
 * the four listeners has been set. A click on a view whose listener was never set is ignored.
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

import app.session.AppPreferences;

import com.tmall.ultraviewpager.UltraViewPager;
import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;
import com.gardador.yonomy.pojo.PojoQuizAEarnYupeeHomePage;
import com.gardador.yonomy.utils.MessageLogger;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CardViewHolder> {


    /**
     * These listeners stay null until their setters are called. onClick checks each one before
     * use, so they can be set at any time.
     */
    private TopicClickListener topicListener;
    private ShareClickListener shareListener;
    private LikeClickListener likeListener;
    private CardClickListener cardClickListener;


    /**
     * The list is kept by reference. Positions from binding and from clicks both index into it,
     * and getItemCount returns its size.
     */
    private List<PojoQuizAEarnYupeeHomePage.Datum.CategoryCard> cards;
    private AppPreferences AppPreferences;
    private AppController application;

    private Activity owner;

    public CategoryAdapter(Activity activity, List<PojoQuizAEarnYupeeHomePage.Datum.CategoryCard> list) {

        // list must be non-null, because its size is read for the log before anything else
        // happens.
        MessageLogger.log("okhttp adapter==","size cate=="+ list.size());

        // The application context is cast to AppController, so the app must use that class or the
        // constructor throws ClassCastException.
        application=(AppController)activity.getApplicationContext();
        owner = activity;
        this.cards = list;
        AppPreferences = new AppPreferences(owner);
    }


    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, final int position) {

        // The first bind of a card adds its id and like value together, in the same order; a
        // rebind when a row scrolls back into view adds nothing.
        if (!application.cardIdList.contains(cards.get(position).getCardID())) {
            application.cardIdList.add(cards.get(position).getCardID());
            application.cardLikeList.add(String.valueOf(cards.get(position).getCardLike()));
        }

        holder.title.setText(cards.get(position).getCardName());

        holder.headerLayout.setBackgroundColor(Color.parseColor("#" + "8792c8"));

        // Free cards get a like icon from getCardLike(): 0 means not liked and 1 means liked. Any
        // other value sets no image, so a recycled row keeps the icon of the card it showed
        // before.
        if (cards.get(position).getCardType().equals(owner.getResources().getString(R.string.text_free))) {

            if (cards.get(position).getCardLike() == 0) {
                holder.likeButton.setImageResource(R.drawable.ic_learn_dislike);
            } else {
                if (cards.get(position).getCardLike() == 1) {
                    holder.likeButton.setImageResource(R.drawable.ic_learn_like);
                }
            }

        }else {
                        // Paid cards get the locked icon only when the card is locked and its lock
                        // type equals "notPurchased". Every other case, locked or not, gets the
                        // unlocked icon.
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
        // A new layout manager and a new topic adapter are built on each bind. This way a recycled
        // row never shows the previous card's topics.
        holder.learnList.setLayoutManager(new LinearLayoutManager(owner, LinearLayoutManager.HORIZONTAL, false));
        CardTopicsAdapter2 cardTopicsAdapter = new CardTopicsAdapter2(owner, cards.get(position));
        holder.learnList.setAdapter(cardTopicsAdapter);


        final List<PojoNewEarningBasedOnChannel.LandingPageDatum.CategoryCard.Sponsor> sponsors = cards.get(position).getSponsor();
        holder.encouragedByList.setLayoutManager(new LinearLayoutManager(owner, LinearLayoutManager.HORIZONTAL, false));
        // A null or empty sponsor list hides the sponsor row instead of leaving an empty list in
        // view.
        if ((sponsors != null) && (sponsors.size() > 0)) {
            holder.encouragedByList.setVisibility(View.VISIBLE);
            SponsorAdapter7 sponsorAdapter = new SponsorAdapter7(owner, sponsors);
            holder.encouragedByList.setAdapter(sponsorAdapter);
        } else {
            holder.encouragedByList.setVisibility(View.GONE);
        }

        List<PojoHomeMain.Data.SMALLBANNER> list = cards.get(position).getAdBanners();

        if ((list != null) && (list.size() > 0)) {
            // The right padding of 320 px, together with clipToPadding false and a 20 px page
            // margin, leaves part of the next banner visible beside the current one.
            final AdBannerAdapter adapter = new AdBannerAdapter(owner, list, "yupee");
            holder.pager.setAdapter(adapter);
            holder.pager.setClipToPadding(false);
            holder.pager.setPadding(0, 0, 320, 0);
            holder.pager.setPageMargin(20);
            holder.pager.setVisibility(View.VISIBLE);
        } else {
            holder.pager.setVisibility(View.GONE);
        }

        // The same null-or-empty test as for the sponsor list, so the labels and divider are shown
        // or hidden together with it.
        if (((cards.get(position).getSponsor() == null) || (cards.get(position).getSponsor().size() <= 0))) {
            holder.earnView.setVisibility(View.GONE);
            holder.ingView.setVisibility(View.GONE);
            holder.encourageByView.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
            holder.encourageByDivider.setVisibility(View.GONE);
        } else {
            holder.earnView.setVisibility(View.VISIBLE);
            holder.ingView.setVisibility(View.VISIBLE);
            holder.encourageByView.setVisibility(View.VISIBLE);
            holder.labelView.setVisibility(View.VISIBLE);
            holder.encourageByDivider.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View holderView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.row_item_learn, viewGroup, false);
        return new CardViewHolder(holderView);
    }

    public void setTopicClickListener(TopicClickListener listener) {
        this.topicListener = listener;
    }

    public void setShareClickListener(ShareClickListener listener) {
        this.shareListener = listener;
    }

    public void setLikeClickListener(LikeClickListener listener) {
        this.likeListener = listener;
    }
    public void setCardClickListener(CardClickListener listener) {
        this.cardClickListener = listener;
    }

    /**
     * This is an inner, non-static class, so each holder reads the adapter's listeners, cards,
     * application and owner directly.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private TextView viewMore, labelView, earnView, ingView, encourageByView;
        private RelativeLayout headerLayout;

        private RecyclerView learnList, encouragedByList;
        private ImageView shareButton, likeButton, leaderboardButton;
        private View encourageByDivider;

        private ViewPager pager;
        private UltraViewPager bannerPager;

        /**
         * Views are looked up once per holder and reused across binds. Only like, share, view-more
         * and leaderboard get this holder as their click listener.
         */
        public CardViewHolder(View itemView) {

            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item_header);
            viewMore = (TextView) itemView.findViewById(R.id.textview_view_moree);

            labelView = (TextView) itemView.findViewById(R.id.textview_l);
            earnView = (TextView) itemView.findViewById(R.id.textview_earn);
            ingView = (TextView) itemView.findViewById(R.id.textview_ing);
            encourageByView = (TextView) itemView.findViewById(R.id.textview_encourage_by);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.ll_row_item_header);
            learnList = (RecyclerView) itemView.findViewById(R.id.hlv_learn);
            encouragedByList = (RecyclerView) itemView.findViewById(R.id.hlv_encouraged_by);
            shareButton = (ImageView) itemView.findViewById(R.id.imageview_share);
            likeButton = (ImageView) itemView.findViewById(R.id.imageview_like);
            bannerPager = (UltraViewPager) itemView.findViewById(R.id.viewpager_banner);
            leaderboardButton = (ImageView) itemView.findViewById(R.id.iv_leaderboard);


            encourageByDivider = itemView.findViewById(R.id.view_encourage_by);


            likeButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            viewMore.setOnClickListener(this);
            leaderboardButton.setOnClickListener(this);

            labelView.setTypeface(application.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", owner));
            earnView.setTypeface(application.getAppConfig().getTypeface("Lato-Bold.ttf", owner));
            ingView.setTypeface(application.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", owner));
            encourageByView.setTypeface(application.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", owner));
            title.setTypeface(application.getAppConfig().getTypeface("Lato-Bold.ttf", owner));


            viewMore.setTypeface(application.getAppConfig().getTypeface("Lato-Bold.ttf", owner));

            pager = (ViewPager) itemView.findViewById(R.id.pager);

        }

        @Override
        public void onClick(View v) {
            // The clicked view is matched by identity. getLayoutPosition is read at click time, so
            // the card comes from the row's current position, not the position it had when bound.
            if (v == likeButton) {
                if (likeListener != null) {
                    likeListener.onLikeClick(getLayoutPosition());
                }
            } else {
                if (v == viewMore) {
                    if (topicListener != null) {
                        // canLike is true only when the card's like value is exactly 1.
                        topicListener.onTopicClick(cards.get(getLayoutPosition()).getCardID(), cards.get(getLayoutPosition()).getCardLike() == 1);
                    }
                } else {
                    if (v == shareButton) {
                        if (shareListener != null) {
                            shareListener.onShareClick(cards.get(getLayoutPosition()).getCardName());
                        }
                    } else if (v == leaderboardButton) {
                        if (cardClickListener != null) {
                            cardClickListener.onCardClick(cards.get(getLayoutPosition()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the whole card when its leaderboard icon is tapped.
     */
    public interface CardClickListener {
        public void onCardClick(PojoQuizAEarnYupeeHomePage.Datum.CategoryCard card);
    }


    /**
     * Receives the card name when its share icon is tapped.
     */
    public interface ShareClickListener {
        public void onShareClick(String topic);
    }


    /**
     * Receives the card id and whether its like value is 1 when view-more is tapped.
     */
    public interface TopicClickListener {
        public void onTopicClick(String cardId, boolean canLike);
    }


    /**
     * Receives the row's layout position when its like icon is tapped.
     */
    public interface LikeClickListener {
        public void onLikeClick(int position);
    }
}
