package app.ui;

import android.view.View;

class VisibilityToggleListener implements View.OnClickListener {
    final FaqAdapter owner;
    final FaqAdapter.FaqViewHolder holder;

    VisibilityToggleListener(FaqAdapter owner, FaqAdapter.FaqViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Each row toggles its own answer; the adapter records the last state. Any value other than 0 or 1
        // leaves the answer as it is.
        if (owner.selectedPosition == 0 || owner.selectedPosition == 1) {
            if (holder.answerView.getVisibility() != View.VISIBLE) {
                holder.answerView.setVisibility(View.VISIBLE);
                owner.selectedPosition = 1;
            } else {
                holder.answerView.setVisibility(View.GONE);
                owner.selectedPosition = 0;
            }
        }
    }
}
