/*
 * Shows channel landing-page categories as tab rows in a RecyclerView. A category whose isSelected
 * is true gets a visible indicator strip and a white label, and all others get a hidden strip and
 * a grey label. The selection listener is supplied at construction and receives the whole tapped
 * category object rather than an id. The adapter never changes isSelected itself, so the caller
 * must update the data and rebind.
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
import com.gardador.yonomy.pojo.PojoNewEarningBasedOnChannel;

import java.util.ArrayList;
import java.util.List;

public class ChannelCategoryAdapter extends
		RecyclerView.Adapter<ChannelCategoryAdapter.CategoryTabViewHolder>
{
	private List<PojoNewEarningBasedOnChannel.LandingPageDatum> categories = new ArrayList<>();

	private AppController app;
	Activity activity;
	private ChannelCategoryAdapter.OnCategorySelectedListener listener;

	public ChannelCategoryAdapter(Activity activity,
								  List<PojoNewEarningBasedOnChannel.LandingPageDatum> categories, ChannelCategoryAdapter.OnCategorySelectedListener listener)
	{
		this.activity = activity;
		// The given list is held directly, replacing the empty list from the field initializer, so
		// a null list would make getItemCount throw.
		this.categories = categories;
		this.listener = listener;
		// The cast requires the app's Application class to be AppController, or construction
		// throws ClassCastException.
		app = (AppController) this.activity.getApplicationContext();
	}

	@Override
	public int getItemCount()
	{
		return categories.size();
	}

	@Override
	public void onBindViewHolder(ChannelCategoryAdapter.CategoryTabViewHolder holder, final int position)
	{
		if (categories.get(position).isSelected()) // active tab
		{
			holder.indicator.setVisibility(View.VISIBLE);
			holder.label.setTextColor(activity.getResources().getColor(R.color.colorWhite));
		}
		else
		{
			holder.indicator.setVisibility(View.GONE);
			holder.label.setTextColor(Color.parseColor("#D2D2D2"));
		}
		holder.label.setText(categories.get(position).getCategoryTitle());
	}

	@Override public ChannelCategoryAdapter.CategoryTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Reuses the area tab row layout, so the holder looks up the same tab_strip and
		// textview_contest_name ids.
		View view = LayoutInflater.from(activity).inflate(R.layout.row_item_pre_earn_area_tabs, parent, false);
		return new ChannelCategoryAdapter.CategoryTabViewHolder(view);
	}

	public class CategoryTabViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener
	{
		private TextView label;
		private View indicator;

		public CategoryTabViewHolder(View itemView)
		{
			super(itemView);
			indicator = itemView.findViewById(R.id.tab_strip);
			label = itemView.findViewById(R.id.textview_contest_name);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view)
		{
			// Nothing fires when the listener is null or the tapped category is already selected,
			// so reselecting the current tab costs nothing.
			if (listener != null && !categories.get(getLayoutPosition()).isSelected())
			{
				listener.onCategorySelected(categories.get(getLayoutPosition()));
			}
		}
	}

	public interface OnCategorySelectedListener
	{
		void onCategorySelected(PojoNewEarningBasedOnChannel.LandingPageDatum category);
	}

}
