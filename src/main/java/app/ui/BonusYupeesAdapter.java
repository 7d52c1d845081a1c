/*
 * Lists bonus entries as rows of name and yupee total in the Lato Regular font. All rows share one
 * tier name, which picks the icon drawn to the left of the total. Each row is inflated with
 * 5-pixel margins on every side.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.app.AppController;
import com.gardador.yonomy.pojo.PojoBonusYupees;

import java.util.List;

public class BonusYupeesAdapter extends RecyclerView.Adapter<BonusYupeesAdapter.BonusViewHolder> {


    Context context;
    List<PojoBonusYupees.BonusYupee> bonuses;
    private AppController appController;
    /**
     * Matched exactly and case-sensitively in onBindViewHolder; a null tier name makes the switch
     * throw NullPointerException.
     */
    String tier = "";

    public class BonusViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView yupeesText;

        public BonusViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_item_bonus_name);
            yupeesText = (TextView) view.findViewById(R.id.tv_item_bonus_yupee);

        }
    }


    public BonusYupeesAdapter(Context context, List<PojoBonusYupees.BonusYupee> bonuses, String tiername) {
        this.context = context;
        this.bonuses = bonuses;
        this.tier = tiername;
        // The cast needs the application class to be AppController, since the font comes from its
        // app config.
        appController = (AppController) this.context.getApplicationContext();
    }

    @Override
    public void onBindViewHolder(BonusViewHolder holder, int position) {
        holder.nameText.setText(bonuses.get(position).getOnBonusName());
        holder.yupeesText.setText(bonuses.get(position).getTotalYupees());
        // The typeface is looked up on every bind, for both text views.
        holder.nameText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));
        holder.yupeesText.setTypeface(appController.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", context));

        Drawable icon;
        // The mapping is taken as written: "Silver" gives the silver icon, "Bronze" the gold one
        // and "Green" the bronze one. Any other name, including empty, sets no icon.
        switch (tier) {
            case "Silver":
                icon = context.getResources().getDrawable(R.drawable.ic_yupee_silver_large);
                holder.yupeesText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;
            case "Bronze":
                icon = context.getResources().getDrawable(R.drawable.ic_yupee_gold_large);
                holder.yupeesText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;
            case "Green":
                icon = context.getResources().getDrawable(R.drawable.ic_bronze_icon);
                holder.yupeesText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return bonuses.size();
    }

    @Override
    public BonusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_bonus_yupees, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 5-pixel gap looks smaller on dense screens.
        layoutParams.setMargins(5,5,5,5);
        itemView.setLayoutParams(layoutParams);
        return new BonusViewHolder(itemView);
    }
}
