/*
 * Toggles one learning card in the brand filter list. It keeps the card's selected flag, the
 * filter's selected count and its collection of selected card ids in step with the checkbox.
 */
package com.gardador.yonomy.activities;

import android.view.View;
import android.widget.CheckBox;

import com.gardador.yonomy.pojo.PojoFilterLearningCard;

class LearningCardCheckListener implements View.OnClickListener {

    final FilterBrandAdapter adapter;
    final CheckBox checkBox;
    final PojoFilterLearningCard.LearningCard card;

    LearningCardCheckListener(FilterBrandAdapter adapter, CheckBox checkBox, PojoFilterLearningCard.LearningCard card) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Toggling applies only when both the show-all and popular filters are "0"; otherwise the
        // click changes nothing. For example, with 2 cards selected, checking a third sets the
        // count to 3, adds its id and refreshes the shown count.
        if (adapter.filter.showAllCardsFilter.equalsIgnoreCase("0") &&
                adapter.filter.popularCardsFilter.equalsIgnoreCase("0")) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                card.setCardSelected(false);
                adapter.filter.selectedCount = adapter.filter.selectedCount - 1;
                adapter.filter.selectedCardIds.remove(card.getCardID());
                adapter.filter.updateSelectedCount(adapter.filter.selectedCount);
            } else {
                checkBox.setChecked(true);
                card.setCardSelected(true);
                adapter.filter.selectedCount = adapter.filter.selectedCount + 1;
                adapter.filter.selectedCardIds.add(card.getCardID());
                adapter.filter.updateSelectedCount(adapter.filter.selectedCount);
            }
        }
    }
}
