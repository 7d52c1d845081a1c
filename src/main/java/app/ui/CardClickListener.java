/*
 * Handles a tap on a card in MyCardsAdapter. It logs an analytics event and then picks one of
 * three outcomes from the card at the stored position. A free card opens the card details screen.
 * A locked card shows a dialog naming the date it unlocks. Any other card has its remaining-time
 * string parsed: a time of exactly zero shows an earning-time-up dialog, and a missing or nonzero
 * time opens details. In that dialog, one button clears it and the other dismisses it and loads
 * the ranking for this position.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardador.yonomy.R;
import com.gardador.yonomy.activities.ActivityCardDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CardClickListener implements View.OnClickListener {
    /**
     * Adapter position captured when the listener was made; it indexes owner.cards at click time,
     * so it must still be a valid index then.
     */
    final int position;
    final MyCardsAdapter owner;

    CardClickListener(MyCardsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any exception from logging is caught so that it cannot stop the navigation below.
        try {
            owner.logFlurryEvent(owner.cards.get(position).getCardName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A card whose type equals the localized "free" string opens details at once, skipping the
        // lock and timer checks.
        if (owner.cards.get(position).getCardType().equals(owner.activity.getResources().getString(R.string.text_free))) {
            Intent intent = new Intent(owner.activity, ActivityCardDetails.class);
            intent.putExtra("card_id", owner.cards.get(position).getCardID());
            intent.putExtra("isFrom", "SelectLearnitCards");
            owner.activity.startActivity(intent);
        } else if (owner.cards.get(position).isLocked()) {
            Dialog cardRedirectDialog = new Dialog(owner.activity, R.style.appCompatDialogWithoutTitle);
            cardRedirectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cardRedirectDialog.setContentView(R.layout.dialog_card_time_up);
            cardRedirectDialog.setCanceledOnTouchOutside(false);
            cardRedirectDialog.setCancelable(false);
            Window cardRedirectDialogWindow = cardRedirectDialog.getWindow();
            cardRedirectDialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvResponse = (TextView) cardRedirectDialog.findViewById(R.id.textview_card_time_up);
            TextView textviewOk = (TextView) cardRedirectDialog.findViewById(R.id.textview_ok);
            ((ImageView) cardRedirectDialog.findViewById(R.id.imageview_card_time_up)).setVisibility(View.GONE);
            tvResponse.setTypeface(owner.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", owner.activity));
            textviewOk.setTypeface(owner.app.getAppConfig().getTypeface("Lato-Bold.ttf", owner.activity));
            // The unlock timestamp is read as year-month-day with hours, minutes and seconds, and
            // shown as day, full month name and year, followed by hours and minutes.
            SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dformat = new SimpleDateFormat("dd MMMM, yyyy HH:mm");
            Date d = null;
            try {
                d = form.parse(owner.cards.get(position).getUnlockedOn());
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            tvResponse.setText(owner.cards.get(position).getCardName() + " Card would be active on " + (d != null ? dformat.format(d) : owner.cards.get(position).getUnlockedOn()) + "!");
            textviewOk.setOnClickListener(new DialogDismissListener4(this, cardRedirectDialog));
            cardRedirectDialog.show();
        } else {
            // hint records that a remaining-time string was present, so "no timer" can be told
            // apart from "timer at zero" when the total below is 0.
            boolean hint = false;
            int hours = 0;
            int minutes = 0;
            int seconds = 0;
            if (!TextUtils.isEmpty(owner.cards.get(position).getRemainingTime())) {
                // Expects "hours:minutes:seconds", and each part is turned into milliseconds; for
                // example "01:02:03" gives 3600000 + 120000 + 3000 = 3723000.
                String[] separated = owner.cards.get(position).getRemainingTime().split(":");
                hint = true;
                seconds = Integer.parseInt(separated[2]) * 1000;
                minutes = Integer.parseInt(separated[1]) * 60000;
                hours = Integer.parseInt(separated[0]) * 3600000;
            }
            // A total of zero with hint true means the string was all zeros, for example
            // "00:00:00", so the time-up dialog is shown. With no string the total is also zero
            // but hint is false, so details open instead.
            if ((seconds + minutes) + hours == 0) {
                if (hint) {
                    final Dialog earningWindow = new Dialog(owner.activity, R.style.appCompatDialogWithoutTitle);
                    earningWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    earningWindow.setContentView(R.layout.dialog_earning_time_up);
                    earningWindow.setCanceledOnTouchOutside(false);
                    earningWindow.setCancelable(false);
                    Window earningWindowWindow = earningWindow.getWindow();
                    earningWindowWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView tvResponse = (TextView) earningWindow.findViewById(R.id.textview_earning_time_up);
                    TextView tvCool = (TextView) earningWindow.findViewById(R.id.textview_cool);
                    TextView tvNo = (TextView) earningWindow.findViewById(R.id.textview_not_now);
                    tvResponse.setTypeface(owner.app.getAppConfig().getTypeface("fonts/Lato-Regular.ttf", owner.activity));
                    tvCool.setTypeface(owner.app.getAppConfig().getTypeface("Lato-Bold.ttf", owner.activity));
                    tvNo.setTypeface(owner.app.getAppConfig().getTypeface("Lato-Bold.ttf", owner.activity));
                    tvNo.setOnClickListener(new DialogClearListener(this, earningWindow));
                    tvCool.setOnClickListener(new DismissThenRunClickListener(this, earningWindow));
                    earningWindow.show();
                    // Returning here keeps the details screen from also opening behind the dialog.
                    return;
                }
                Intent intent = new Intent(owner.activity, ActivityCardDetails.class);
                intent.putExtra("card_id", owner.cards.get(position).getCardID());
                intent.putExtra("isFrom", "SelectLearnitCards");
                owner.activity.startActivity(intent);
                return;
            }
            // A nonzero remaining time means the timer is still running, so the card details open
            // directly.
            Intent intent = new Intent(owner.activity, ActivityCardDetails.class);
            intent.putExtra("card_id", owner.cards.get(position).getCardID());
            intent.putExtra("isFrom", "SelectLearnitCards");
            owner.activity.startActivity(intent);
        }
    }
}
