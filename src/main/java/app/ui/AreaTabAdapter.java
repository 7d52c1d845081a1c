/*
 * Shows area tabs in a RecyclerView. An area whose isDefaultActive flag is 1 gets a visible
 * indicator strip and a white label. Every other area gets a hidden strip and a grey label. A tap
 * reports that area's id to the listener registered through setListener. The adapter never changes
 * which area is active, so the caller must update the list and rebind to move the highlight.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoAreaPlayEarnContest;

import java.util.ArrayList;
import java.util.List;

public class AreaTabAdapter extends
		RecyclerView.Adapter<AreaTabAdapter.AreaTabViewHolder>
{
	private List<PojoAreaPlayEarnContest.Data> areas = new ArrayList<>();

	private OnAreaSelectedListener listener;
	private AppController app;
	Activity activity;

	public AreaTabAdapter(Activity activity,
						  List<PojoAreaPlayEarnContest.Data> areaList)
	{
		this.activity = activity;
		// The caller's list is kept by reference, replacing the empty list from the field
		// initializer, so later changes to it appear only after a notify call.
		areas = areaList;
		// The application context is cast to AppController, so construction throws
		// ClassCastException in an app whose Application class is not AppController.
		app = (AppController) this.activity.getApplicationContext();
	}

	@Override
	public int getItemCount()
	{
		return areas.size();
	}

	@Override
	public void onBindViewHolder(AreaTabViewHolder holder, final int position)
	{
		if (areas.get(position).getIsDefaultActive() == 1) // active tab
		{
			holder.indicator.setVisibility(View.VISIBLE);
			holder.label.setTextColor(activity.getResources().getColor(R.color.colorWhite));
		}
		else
		{
			holder.indicator.setVisibility(View.GONE);
			holder.label.setTextColor(Color.parseColor("#D2D2D2"));
		}
		holder.label.setText(areas.get(position).getAreaName());
	}

	@Override public AreaTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(activity).inflate(R.layout.row_item_pre_earn_area_tabs, parent, false);
		return new AreaTabViewHolder(view);
	}

	public class AreaTabViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener
	{
		private TextView label;
		private View indicator;

		public AreaTabViewHolder(View itemView)
		{
			super(itemView);
			indicator = itemView.findViewById(R.id.tab_strip);
			label = itemView.findViewById(R.id.textview_contest_name);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view)
		{
			// getLayoutPosition gives the row's current index. Only rows with flag 0 fire, so taps
			// on the active tab (flag 1) or any other flag value are ignored, and nothing happens
			// while no listener is set.
			if (listener != null && areas.get(getLayoutPosition()).getIsDefaultActive() == 0)
			{
				listener.onAreaSelected(areas.get(getLayoutPosition()).getAreaId());
			}
		}
	}

	public interface OnAreaSelectedListener
	{
		void onAreaSelected(String areaId);
	}

	public void setListener(OnAreaSelectedListener listener)
	{
		this.listener = listener;
	}
}
