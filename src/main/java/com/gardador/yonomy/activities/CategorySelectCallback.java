/*
 * Reacts to a category tab being picked by emptying the presenter's current card list, asking it
 * to load cards for the chosen code, and then marking the matching category as selected before
 * refreshing the tab list.
 */
package com.gardador.yonomy.activities;


import app.ui.CategoryTabAdapter;

class CategorySelectCallback implements CategoryTabAdapter.OnCategorySelectedListener {

  final EarnHomePresenter owner;

  CategorySelectCallback(EarnHomePresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onCategorySelected(String code) {
    if (owner.preEarnCards != null)
      owner.preEarnCards.clear();

    if (owner.preEarnAdapter != null)
      owner.preEarnAdapter.notifyDataSetChanged();

    owner.loadCategoryCards(code);
    try {
      // Entries whose id equals code are selected and all others are cleared, so an unknown code
      // leaves none selected.
      if (owner.categoryDetails != null && owner.categoryDetails.size() > 0) {
        for (int i = 0; i < owner.categoryDetails.size(); i++) {
          if (code.equals(owner.categoryDetails.get(i).getCategoryId())) {
            owner.categoryDetails.get(i).setSelected(true);
          } else {
            owner.categoryDetails.get(i).setSelected(false);
          }
        }
        if (owner.categoryAdapter != null)
          owner.categoryAdapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
