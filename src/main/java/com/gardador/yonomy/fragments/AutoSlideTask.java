/*
 * Advances the fragment's feature pager by one page on each run, reading and updating the
 * fragment's shared pageIndex.
 */
package com.gardador.yonomy.fragments;

class AutoSlideTask implements Runnable {

    final AnyTimeRewardsFragment slider;

    AutoSlideTask(AnyTimeRewardsFragment slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        try {
            // Wrap around to the first page after the last one
            if (slider.pageIndex == slider.featureAdapter.getCount()) {
                slider.pageIndex = 0;
            }
            // Shows the current pageIndex, then stores the next one; with 3 pages, runs show 0, 1,
            // 2, then reset to 0.
            slider.featurePager.setCurrentItem(slider.pageIndex++, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
