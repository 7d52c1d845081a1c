/*
 * Lists hall-of-fame badges as square images with a name beneath each one. A badge whose
 * completion string is not exactly "100" shows its percentage and its plain image. A completed
 * badge shows its color image with empty percentage text. Glide loads each image with the no_image
 * drawable as both placeholder and error image.
 */
package app.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.gardador.yonomy.R;
import com.gardador.yonomy.pojo.PojoHallOfFame;

import java.util.ArrayList;
import java.util.List;

public class HallOfFameBadgeAdapter2 extends RecyclerView.Adapter<HallOfFameBadgeAdapter2.BadgeViewHolder>
{
	List<PojoHallOfFame.Badge> badges = new ArrayList<>();
	Activity activity;

	public HallOfFameBadgeAdapter2(Activity activity, List<PojoHallOfFame.Badge> badgeList)
	{
		this.activity = activity;
		badges = badgeList;
	}

	@Override
	public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_hall_of_fame_badge, parent, false);
		return new BadgeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BadgeViewHolder holder, final int position)
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Each image is made a square one quarter of the screen width. For example, a 1080 px wide
		// screen gives 270 by 270 px.
		int width = displaymetrics.widthPixels / 4;
		holder.image.getLayoutParams().width = width;
		holder.image.getLayoutParams().height = width;
		// Completion is compared as the exact string "100", so a value such as "100.0" is shown as
		// incomplete with its percentage. A null completion would throw here.
		if(!badges.get(position).getCompletions().equals("100"))
		{
			holder.percentage.setText(badges.get(position).getCompletions()+"%");
			DrawableTypeRequest request = Glide.with(activity).load(badges.get(position).getSimpleImage());
			request.error(R.drawable.no_image);
			request.placeholder(R.drawable.no_image);
			request.into(holder.image);
		}
		else
		{
			holder.percentage.setText("");
			DrawableTypeRequest request = Glide.with(activity).load(badges.get(position).getColorImage());
			request.error(R.drawable.no_image);
			request.placeholder(R.drawable.no_image);
			request.into(holder.image);
		}
		// Concatenating with an empty string turns a null name into the text "null" instead of
		// throwing.
		holder.name.setText(""+badges.get(position).getBadgeName());
	}

	@Override
	public int getItemCount()
	{
		return badges.size();
	}


	public class BadgeViewHolder extends RecyclerView.ViewHolder
	{
		ImageView image;
		TextView percentage;
		TextView name;

		public BadgeViewHolder(View view)
		{
			super(view);
			image = (ImageView) view.findViewById(R.id.iv_item_image);
			percentage=view.findViewById(R.id.textview_percentage);
			name=(TextView) view.findViewById(R.id.tv_item_name);
		}
	}

}
