/*
 * Lists contribution categories with a name, an amount, a Glide-loaded picture, a bar image filled
 * to the category's percentage, and a vertical divider leading to the next row. All row data comes
 * from the category list of one contribution object and is read by position on each bind. The bar
 * is rebuilt on every bind by overlayPercentage, which decodes two drawables and draws them into a
 * new bitmap. The picture and divider sizes are also worked out again on every bind from the
 * current screen width.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardador.yonomy.R;
import com.gardador.yonomy.item.YtaxAreaOfContribution;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class AreaOfContributionAdapter extends RecyclerView.Adapter<AreaOfContributionAdapter.ContributionViewHolder> {

    YtaxAreaOfContribution contribution;
    Activity activity;

    public AreaOfContributionAdapter(Activity activity, YtaxAreaOfContribution contribution) {
        this.activity = activity;
        this.contribution = contribution;
    }

    @Override
    public void onBindViewHolder(ContributionViewHolder viewHolder, int position) {

        //set text and percentage
        viewHolder.nameView.setText(contribution.getArrayYtaxCategory().get(position).getYtaxCategoryName());
        // This view shows the amount value; the percentage field is used only to draw the bar
        // below.
        viewHolder.percentView.setText(contribution.getArrayYtaxCategory().get(position).getYtaxYupees());

        //set image
        DrawableTypeRequest imageRequest = Glide.with(activity).load(contribution.getArrayYtaxCategory().get(position).getYtaxCategoryImage());
        // The same fallback drawable is used while loading and on failure, so a recycled row
        // briefly shows it instead of the old picture.
        imageRequest.placeholder(R.drawable.no_image);
        imageRequest.error(R.drawable.no_image);
        imageRequest.into(viewHolder.photoView);

        //set percentage for view
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_player_poll_option_1);
        String percentage = contribution.getArrayYtaxCategory().get(position).getYtaxPercantage();
        // The percentage must be plain integer text; Integer.parseInt throws NumberFormatException
        // for anything else, such as "45.5", which stops the bind.
        int i = Integer.parseInt(percentage);
        int j;
        j = i;
        // Outside 1..100 the background goes back to the layout's empty bar, so a recycled row does
        // not keep an earlier row's bar.
        if (j > 0 && j <= 100)
            viewHolder.iconView.setBackground(new BitmapDrawable(activity.getResources(), overlayPercentage(bitmap, j)));
        else
            viewHolder.iconView.setBackgroundResource(R.color.not_attempted_color_code);

        //dynamic view scaling
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        // Sizes scale with the screen width. For example, 1080 px gives a 180 px square picture, a
        // 270 px tall divider and a left margin of 90 + 15 = 105 px, which puts the 1 px divider
        // roughly under the picture's centre.
        int imageSize = width / 6;
        int dividerHeight = width / 4;
        int marginSide = imageSize / 2 + 15;

        viewHolder.photoView.getLayoutParams().height = imageSize;
        viewHolder.photoView.getLayoutParams().width = imageSize;

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, dividerHeight);
        dividerParams.setMargins(marginSide, 0, 0, 0);
        viewHolder.divider.setLayoutParams(dividerParams);

        // The last row has no following item to connect to, so its divider is hidden. Other rows
        // set it back to visible because a recycled holder may have been the last row before.
        if (position == contribution.getArrayYtaxCategory().size() - 1)
            viewHolder.divider.setVisibility(View.GONE);

        else
            viewHolder.divider.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        return contribution.getArrayYtaxCategory().size();
    }

    @Override
    public ContributionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_ytax_area_of_contribution, viewGroup, false);
        return new ContributionViewHolder(v);
    }

    public class ContributionViewHolder extends RecyclerView.ViewHolder {
        public TextView percentView;
        public TextView nameView;
        RoundedImageView photoView;
        ImageView iconView;
        View divider;

        public ContributionViewHolder(View itemView) {
            super(itemView);
            percentView = (TextView) itemView.findViewById(R.id.tv_ytax_per_topic);
            nameView = (TextView) itemView.findViewById(R.id.tv_ytax_area);

            iconView = (ImageView) itemView.findViewById(R.id.iv_ytax_area);
            divider = itemView.findViewById(R.id.view_ytax_area);
            photoView = (RoundedImageView) itemView.findViewById(R.id.riv_ytax_area);
        }
    }

    /**
     * Builds the bar by drawing the full coloured option bitmap and then covering its right side
     * with the unfilled part of the gray bitmap. The caller passes whole in the range 1 to 100.
     * The gray bitmap is decoded again on every call.
     */
    private Bitmap overlayPercentage(Bitmap option, int whole) {
        Bitmap others = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_player_poll_option_gray_bg);
        // Multiplying before dividing keeps the integer result accurate. For example, with a gray
        // width of 200 and whole = 30, percent = 6000 / 100 = 60 px of filled width.
        int percent = (others.getWidth() * whole / 100);
        // At 100 percent, percent equals the full width and cropping would leave a zero-width
        // bitmap, so an immutable copy of the full coloured bar is returned instead.
        if (percent >= others.getWidth())
            return option.copy(option.getConfig(), false);
        // Keeps only the gray columns from x = percent to the right edge: in the example, 140 of
        // the 200 px.
        others = Bitmap.createBitmap(others, percent, 0, others.getWidth() - percent, others.getHeight());

        Bitmap finalBitmap = Bitmap.createBitmap(option.getWidth(), option.getHeight(), option.getConfig());
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(option, new Matrix(), null);
        // The cropped gray is aligned to the bottom-right of the canvas, so the coloured option
        // stays visible on the left. This assumes both drawables have matching sizes, so that the
        // left part lines up with the computed percentage.
        canvas.drawBitmap(others, canvas.getWidth() - others.getWidth(), canvas.getHeight() - others.getHeight(), null);

        return finalBitmap;
    }
}
