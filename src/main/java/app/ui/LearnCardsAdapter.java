/*
 * Builds the learn screen, one row per selected card category. Each row shows the card name, a
 * like or lock icon, a horizontal list of topics, a sponsor list with its heading, and a pager of
 * ad banners. The sponsor and banner parts are hidden when their data is null or empty. Taps on
 * the like, share, view-more and leaderboard controls go to four listeners the host sets, and each
 * is called only if set. Binding also records each card's id and like flag once, in shared lists
 * on the app controller.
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
import com.gardador.yonomy.pojo.PojoNewSelectedCards;

import app.session.AppPreferences;

import java.util.List;

public class LearnCardsAdapter extends RecyclerView.Adapter<LearnCardsAdapter.LearnCardViewHolder> {
    private OnViewMoreListener viewMoreListener;
    private OnLikeListener likeListener;
    private OnShareListener shareListener;
    private OnLeaderboardListener leaderboardListener;
    private Activity activity;
    /**
     * The adapter keeps a reference to this list and reads it by position on every bind and click,
     * so it must not shrink without notifying the adapter.
     */
    private List<PojoNewSelectedCards.Category> categories;
    private AppPreferences helper;
    private AppController appController;

    public class LearnCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView headerText;
        private TextView viewMoreText;
        private RecyclerView learnList;
        private RecyclerView encouragedByList;
        private ImageView shareButton;
        private ImageView likeButton;
        private ImageView leaderboardButton;
        private ViewPager bannerPager;
        private RelativeLayout headerLayout;
        private TextView textL;
        private TextView earnText;
        private TextView ingText;
        private TextView encouragedByText;
        private View encouragedByDivider;

        public LearnCardViewHolder(View view) {
            super(view);
            headerText = (TextView) view.findViewById(R.id.tv_item_header);
            viewMoreText = (TextView) view.findViewById(R.id.textview_view_moree);
            textL = (TextView) view.findViewById(R.id.textview_l);
            earnText = (TextView) view.findViewById(R.id.textview_earn);
            ingText = (TextView) view.findViewById(R.id.textview_ing);
            encouragedByText = (TextView) view.findViewById(R.id.textview_encourage_by);
            headerLayout = (RelativeLayout) view.findViewById(R.id.ll_row_item_header);
            learnList = (RecyclerView) view.findViewById(R.id.hlv_learn);
            encouragedByList = (RecyclerView) view.findViewById(R.id.hlv_encouraged_by);
            shareButton = (ImageView) view.findViewById(R.id.imageview_share);
            likeButton = (ImageView) view.findViewById(R.id.imageview_like);
            bannerPager = (ViewPager) view.findViewById(R.id.pager);
            leaderboardButton = (ImageView) view.findViewById(R.id.iv_leaderboard);
            encouragedByDivider = view.findViewById(R.id.view_encourage_by);
            // All four controls use this holder as their click listener, and onClick tells them
            // apart by view identity.
            likeButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            viewMoreText.setOnClickListener(this);
            leaderboardButton.setOnClickListener(this);

            // These calls read appController and activity from the adapter; the constructor sets
            // both before any holder is created. Regular fonts are loaded from the fonts/ path and
            // bold ones by bare file name, as given.
            textL.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            earnText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            ingText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            encouragedByText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", activity));
            headerText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
            viewMoreText.setTypeface(appController.getAppConfig().getTypeface("Lato-Bold.ttf", activity));
        }

        @Override
        public void onClick(View view) {
            if (view == likeButton) {
                if (likeListener != null) {
                    // Only the position is passed, so the listener must look up the category
                    // itself.
                    likeListener.onLike(getLayoutPosition());
                }
            } else if (view == viewMoreText) {
                if (viewMoreListener != null) {
                    // The like flag is true when the card's like value is "1", ignoring case.
                    viewMoreListener.onViewMore(categories.get(getLayoutPosition()).getCardID(), categories.get(getLayoutPosition()).getCardLike().equalsIgnoreCase("1"));
                }
            } else if (view == shareButton) {
                if (shareListener != null) {
                    // Share receives only the card name.
                    shareListener.onShare(categories.get(getLayoutPosition()).getCardName());
                }
            } else if (view == leaderboardButton) {
                if (leaderboardListener != null) {
                    leaderboardListener.onLeaderboard(categories.get(getLayoutPosition()));
                }
            }
        }
    }

    public LearnCardsAdapter(Activity activity, List<PojoNewSelectedCards.Category> categories) {
        // The application context must be an AppController, or this cast throws.
        appController = (AppController) activity.getApplicationContext();
        this.activity = activity;
        this.categories = categories;
        helper = new AppPreferences(activity);
    }

    @Override
    public LearnCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_learn, viewGroup, false);
        return new LearnCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LearnCardViewHolder viewHolder, final int position) {
        // The first bind of a card appends to these shared lists. Scrolling back over a row adds
        // nothing again.
        if (!appController.cardIdList.contains(categories.get(position).getCardID())) {
            appController.cardIdList.add(categories.get(position).getCardID());
            // Adding both inside the same check keeps cardLikeList index-aligned with cardIdList.
            // The flag stored is the card's like value at its first bind.
            appController.cardLikeList.add(categories.get(position).getCardLike());
        }
        viewHolder.headerText.setText(categories.get(position).getCardName());
        viewHolder.headerLayout.setBackgroundColor(Color.parseColor("#8792c8"));

        // Free cards, whose type equals the text_free string, show like or dislike from cardLike.
        // Any value other than "0" or "1" leaves the icon from this holder's previous bind.
        if (categories.get(position).getCardType().equals(activity.getResources().getString(R.string.text_free))) {
            if (categories.get(position).getCardLike().equals("0")) {
                viewHolder.likeButton.setImageResource(R.drawable.ic_learn_dislike);
            } else if (categories.get(position).getCardLike().equals("1")) {
                viewHolder.likeButton.setImageResource(R.drawable.ic_learn_like);
            }
        } else {
            // Paid cards show the locked icon only when locked with lock type notPurchased. Any
            // other lock type, or an unlocked card, shows the unlocked icon.
            if (categories.get(position).isCardLocked()) {
                if (categories.get(position).getLockType().equals("notPurchased")) {
                    viewHolder.likeButton.setImageResource(R.drawable.ic_learn_locked);
                } else {
                    viewHolder.likeButton.setImageResource(R.drawable.ic_learn_unlocked);
                }
            } else {
                viewHolder.likeButton.setImageResource(R.drawable.ic_learn_unlocked);
            }
        }

        // A new layout manager and topic adapter are built on every bind, so the nested list
        // always reflects this row's category.
        viewHolder.learnList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.learnList.setAdapter(new TopicListAdapter(activity, categories.get(position)));

        List<PojoNewSelectedCards.Category.Sponsor> sponsor = categories.get(position).getSponsor();
        viewHolder.encouragedByList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // When the sponsor list is null or empty, the list is hidden, and any adapter from an
        // earlier bind stays attached but out of sight.
        if (sponsor != null && sponsor.size() > 0) {
            viewHolder.encouragedByList.setVisibility(View.VISIBLE);
            viewHolder.encouragedByList.setAdapter(new SponsorListAdapter(activity, sponsor));
        } else {
            viewHolder.encouragedByList.setVisibility(View.GONE);
        }

        List<PojoHomeMain.Data.SMALLBANNER> list = categories.get(position).getAdBanners();
        if (list != null && list.size() > 0) {
            AdBannerAdapter adapter = new AdBannerAdapter(activity, list, "yupee");
            viewHolder.bannerPager.setAdapter(adapter);
            viewHolder.bannerPager.setClipToPadding(false);
            // With clipping off and 320 pixels of right padding, the next banner shows beside the
            // current one, 20 pixels apart.
            viewHolder.bannerPager.setPadding(0, 0, 320, 0);
            viewHolder.bannerPager.setPageMargin(20);
            viewHolder.bannerPager.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bannerPager.setVisibility(View.GONE);
        }

        // This is the same test as for the sponsor list, so the heading words and divider appear
        // exactly when the list does.
        if (categories.get(position).getSponsor() != null && categories.get(position).getSponsor().size() > 0) {
            viewHolder.earnText.setVisibility(View.VISIBLE);
            viewHolder.ingText.setVisibility(View.VISIBLE);
            viewHolder.encouragedByText.setVisibility(View.VISIBLE);
            viewHolder.textL.setVisibility(View.VISIBLE);
            viewHolder.encouragedByDivider.setVisibility(View.VISIBLE);
        } else{
            viewHolder.earnText.setVisibility(View.GONE);
            viewHolder.ingText.setVisibility(View.GONE);
            viewHolder.encouragedByText.setVisibility(View.GONE);
            viewHolder.textL.setVisibility(View.GONE);
            viewHolder.encouragedByDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Setters may be called at any time. Passing null silences that control.
     */
    public void setViewMoreListener(OnViewMoreListener onViewMoreListener) {
        viewMoreListener = onViewMoreListener;
    }

    public void setShareListener(OnShareListener onShareListener) {
        shareListener = onShareListener;
    }

    public void setLikeListener(OnLikeListener onLikeListener) {
        likeListener = onLikeListener;
    }

    public void setLeaderboardListener(OnLeaderboardListener listener) {
        leaderboardListener = listener;
    }

    public interface OnViewMoreListener {
        void onViewMore(String id, boolean like);
    }

    public interface OnLikeListener {
        void onLike(int position);
    }

    public interface OnShareListener {
        void onShare(String name);
    }

    public interface OnLeaderboardListener {
        void onLeaderboard(PojoNewSelectedCards.Category category);
    }
}
