/*
 * Binds one row per category card on the learn home page. Each row holds a header, a like or lock
 * icon, a horizontal topic list, a sponsor list with its labels, and an optional ad banner pager.
 * The holder is a non-static inner class, so it reads the adapter's cards, activity and
 * application controller directly. Taps on the holder's icons are sent to optional listeners that
 * the host sets through the setters. A listener that was never set makes its tap do nothing.
 * Binding also records each new card id and like value in lists held by the application
 * controller.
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
import com.gardador.yonomy.pojo.PojoExpressAndEarnYupeeHome.Datum.CategoryCard;
import com.gardador.yonomy.pojo.PojoExpressAndEarnYupeeHome.Datum.CategoryCard.Sponsor;
import com.gardador.yonomy.pojo.PojoHomeMain;
import com.gardador.yonomy.utils.MessageLogger;
import app.session.AppPreferences;

import java.util.List;

/**
 * Adapter class to Learn home page list of cards.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder>{
    private Activity activity;
    private List<CategoryCard> cards;
    private OnLikeClickListener likeListener;
    private OnShareClickListener shareListener;
    private OnMoreClickListener moreListener;
    private OnLeaderboardClickListener leaderboardListener;
    private AppPreferences helper;
    /**
     * The application controller is taken from the activity's application context. This cast
     * assumes the application class is AppController.
     */
    private AppController appController;

    public CardListAdapter(Activity activity, List<CategoryCard> cards){
        // Calling cards.size() here means a null card list throws at construction.
        MessageLogger.log("okhttp adapter==", "=="+ cards.size());
        this.appController =(AppController)activity.getApplicationContext();
        this.activity = activity;
        this.cards = cards;
        // appController is set in this constructor, before any holder can be created. The holder
        // constructor needs it to load typefaces.
        helper =new AppPreferences(activity);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_item_learn, viewGroup,false);
        return new CardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {

        // The first bind of a card appends its id and like value to lists in the application
        // object. A rebound row does not add its entries again.
        if (!appController.cardIdList.contains(cards.get(position).getCardID())) {
            appController.cardIdList.add(cards.get(position).getCardID());

            appController.cardLikeList.add(String.valueOf(cards.get(position).getCardLike()));
        }

        holder.headerText.setText(cards.get(position).getCardName());
        holder.headerLayout.setBackgroundColor(Color.parseColor("#8792c8"));

        // Free cards show a like or dislike icon, and only for a like value of exactly 0 or 1. Any
        // other value leaves whatever icon the recycled row last showed.
        if (cards.get(position).getCardType().equals(activity.getResources().getString(R.string.text_free))){
            if (String.valueOf(cards.get(position).getCardLike()).equals("0")) {
                holder.likeIcon.setImageResource(R.drawable.ic_learn_dislike);
            }else if (String.valueOf(cards.get(position).getCardLike()).equals("1")){
                holder.likeIcon.setImageResource(R.drawable.ic_learn_like);
            }
        }else {
            boolean isCardLocked = cards.get(position).isCardLocked();
            // A paid card that is locked with lockType "notPurchased" shows the locked icon. Every
            // other lock type, and every unlocked card, shows the unlocked icon.
            if (isCardLocked){
                String lockType = cards.get(position).getLockType();
                if (lockType.equals("notPurchased")){
                    holder.likeIcon.setImageResource(R.drawable.ic_learn_locked);
                }else {
                    holder.likeIcon.setImageResource(R.drawable.ic_learn_unlocked);
                }
            }else {
                holder.likeIcon.setImageResource(R.drawable.ic_learn_unlocked);
            }
        }

        // A new layout manager and topic adapter are created on every bind, so a recycled row
        // never keeps the previous card's topics.
        holder.learnList.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        holder.learnList.setAdapter(
                new LearnTopicAdapter(activity, cards.get(position)));

        List<Sponsor> sponsor = cards.get(position).getSponsor();
        holder.encouragedByList.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        // A null or empty sponsor list hides the sponsor row but keeps the layout manager set
        // above.
        if (sponsor!=null && sponsor.size()>0) {
            holder.encouragedByList.setVisibility(View.VISIBLE);
            holder.encouragedByList.setAdapter(
                    new SponsorAdapter6(activity, sponsor));
        }else holder.encouragedByList.setVisibility(View.GONE);


        List<PojoHomeMain.Data.SMALLBANNER> adBanners = cards.get(position).getAdBanners();
        if (adBanners!=null && adBanners.size()>0) {
            // The ad banners are shown in a pager with the "yupee" source tag. With clipToPadding
            // off, 320 px of right padding and a 20 px page margin, part of the next banner shows
            // beside the current one.
            final AdBannerAdapter adBannerAdapter = new AdBannerAdapter(activity, adBanners, "yupee");
            holder.pager.setAdapter(adBannerAdapter);
            holder.pager.setClipToPadding(false);
            holder.pager.setPadding(0, 0, 320, 0);
            holder.pager.setPageMargin(20);
            holder.pager.setVisibility(View.VISIBLE);
        }else holder.pager.setVisibility(View.GONE);

        // The sponsor labels and divider use the same null-or-empty test as the sponsor list, so
        // they appear and disappear together with it.
        if (cards.get(position).getSponsor()!=null && cards.get(position).getSponsor().size()>0) {
            holder.earnText.setVisibility(View.VISIBLE);
            holder.ingText.setVisibility(View.VISIBLE);
            holder.encourageByText.setVisibility(View.VISIBLE);
            holder.learnText.setVisibility(View.VISIBLE);
            holder.encourageByView.setVisibility(View.VISIBLE);
        }else {
            holder.earnText.setVisibility(View.GONE);
            holder.ingText.setVisibility(View.GONE);
            holder.encourageByText.setVisibility(View.GONE);
            holder.learnText.setVisibility(View.GONE);
            holder.encourageByView.setVisibility(View.GONE);
        }


    }

    /**
     * View holder for learn home page cards.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView headerText;
        private RelativeLayout headerLayout;
        private RecyclerView learnList;
        private RecyclerView encouragedByList;
        private ImageView shareIcon, likeIcon, leaderboardIcon;
        private TextView viewMoreText, learnText, earnText, ingText, encourageByText;
        private ViewPager pager;
        private View encourageByView;

        public CardViewHolder(View v){
            super(v);
            headerText = (TextView)v.findViewById(R.id.tv_item_header);
            viewMoreText = (TextView)v.findViewById(R.id.textview_view_moree);
            learnText = (TextView)v.findViewById(R.id.textview_l);
            earnText = (TextView)v.findViewById(R.id.textview_earn);
            ingText = (TextView)v.findViewById(R.id.textview_ing);
            encourageByText = (TextView)v.findViewById(R.id.textview_encourage_by);
            headerLayout = (RelativeLayout)v.findViewById(R.id.ll_row_item_header);
            learnList = (RecyclerView) v.findViewById(R.id.hlv_learn);
            encouragedByList = (RecyclerView)v.findViewById(R.id.hlv_encouraged_by);
            shareIcon = (ImageView)v.findViewById(R.id.imageview_share);
            likeIcon = (ImageView)v.findViewById(R.id.imageview_like);
            leaderboardIcon = (ImageView)v.findViewById(R.id.iv_leaderboard);
            encourageByView = v.findViewById(R.id.view_encourage_by);
            // All four tappable views share this holder as their click listener, and onClick tells
            // them apart by view identity.
            likeIcon.setOnClickListener(this);
            shareIcon.setOnClickListener(this);
            viewMoreText.setOnClickListener(this);
            leaderboardIcon.setOnClickListener(this);
            learnText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",activity));
            earnText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",activity));
            ingText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",activity));
            encourageByText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf",activity));
            headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",activity));
            viewMoreText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf",activity));
            pager =(ViewPager)v.findViewById(R.id.pager);

        }
        @Override
        public void onClick(View v) {
            // The card is looked up by getLayoutPosition at tap time, not at bind time, so the tap
            // acts on the card the row currently shows.
            if (v==likeIcon){
                if (likeListener !=null)
                    likeListener.
                            onLikeClick(getLayoutPosition(), cards.get(getLayoutPosition()));
            } else  if (v==viewMoreText ){
                // cardLike is true only when the card's like value, read as text, equals "1"
                // ignoring case.
                if (moreListener !=null)
                    moreListener.onMoreClick(cards.get(getLayoutPosition()).getCardID(), String.valueOf(cards.get(getLayoutPosition()).getCardLike()).equalsIgnoreCase("1"));
            }else if (v==shareIcon){
                if (shareListener!=null)
                    shareListener.onShareClick2(cards.get(getLayoutPosition()).getCardName());
            }else if (v==leaderboardIcon){
                if (leaderboardListener!=null)
                    leaderboardListener.onCardClick(cards.get(getLayoutPosition()));
            }

        }
    }

    /**
     * interface to open activity details of selected card.
     */
    public interface OnMoreClickListener{
        void onMoreClick(String cardID, boolean cardLike);
    }

    public interface OnLikeClickListener {
        void onLikeClick(int positionn, CategoryCard card);
    }


    public interface OnShareClickListener {
        void onShareClick2( String cardName);
    }

    public interface OnLeaderboardClickListener {
        void onCardClick(CategoryCard card);
    }

    /**
     * The listener fields are read at tap time, so a setter called after binding still takes
     * effect for later taps.
     */
    public void setMoreListener(OnMoreClickListener listener){
        this.moreListener = listener;
    }

    public void setShareListener(OnShareClickListener listener){
        this.shareListener = listener;
    }

    public void setLikeListener(OnLikeClickListener listener){
        this.likeListener = listener;
    }

    public void setLeaderboardListener(OnLeaderboardClickListener listener){
        this.leaderboardListener = listener;
    }
}
