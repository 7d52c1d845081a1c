/*
 * Grid adapter for learners that shows each learner's name split into first and second parts, plus
 * a square avatar sized from the screen width. Each row gets a LearnerClickListener carrying its
 * position.
 */
package app.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoLearnerList;

import java.util.List;

public class LearnerListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    android.app.Activity activity;
    List<PojoLearnerList.LearnerList> learners;

    public LearnerListAdapter(Activity activity, List<PojoLearnerList.LearnerList> learners) {
        this.activity = activity;
        this.learners = learners;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.learners.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position, not the learner, so callers must index learners themselves.
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * A fresh row is inflated and its views looked up on every call. convertView is not reused.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        LearnerViewHolder holder = new LearnerViewHolder();
        View view = inflater.inflate(R.layout.row_item_gv_learner_list, null);
        holder.mRivProfilePhoto = (RoundedImageView) view.findViewById(R.id.riv_item_profile_photo);
        holder.mTvName = (TextView) view.findViewById(R.id.tv_item_name);
        holder.mTvSurName = (TextView) view.findViewById(R.id.tv_item_surname);
        String nickname = this.learners.get(position).getLernerUserName();
        // The name is split on spaces. A name that is exactly one space is shown as is, "ab cd"
        // shows "ab" and "cd", "ab cd ef" drops "ef", and " ab" shows an empty first part with
        // "ab" second.
        if (nickname.equals(" ")) {
            holder.mTvName.setText(nickname);
            holder.mTvSurName.setText("");
        } else if (nickname.contains(" ")) {
            String[] nameInfo = nickname.split(" ");
            holder.mTvName.setText(nameInfo[0]);
            // a trailing space leaves no second part
            holder.mTvSurName.setText(nameInfo.length > 1 ? nameInfo[1] : "");
        } else {
            holder.mTvName.setText(nickname);
            holder.mTvSurName.setText("");
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The avatar is a square one fifth of the screen width. For example, 1080 px wide gives
        // 216 × 216 px.
        int avatarWidth = displaymetrics.widthPixels / 5;
        holder.mRivProfilePhoto.getLayoutParams().height = avatarWidth;
        holder.mRivProfilePhoto.getLayoutParams().width = avatarWidth;
        com.bumptech.glide.DrawableTypeRequest request = com.bumptech.glide.Glide.with(activity).load(this.learners.get(position).getLearnerImagePath());
        request.dontAnimate();
        // SOURCE caches the original downloaded image on disk. no_image is shown while loading and
        // on error.
        request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
        request.error(R.drawable.no_image);
        request.placeholder(R.drawable.no_image);
        request.centerCrop();
        request.into(holder.mRivProfilePhoto);
        view.setOnClickListener(new LearnerClickListener(this, position));
        return view;
    }

    public class LearnerViewHolder {
        TextView mTvName;
        TextView mTvSurName;
        RoundedImageView mRivProfilePhoto;
    }
}
