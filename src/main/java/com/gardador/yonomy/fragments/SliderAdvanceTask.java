/*
 * Moves the feature slider forward one page with animation, wrapping back to the first page.
 */
package com.gardador.yonomy.fragments;

class SliderAdvanceTask implements Runnable {
    final LuckyCharmsFragment slider;

    SliderAdvanceTask(LuckyCharmsFragment slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        try {
            // Example with 3 pages: setCurrentItem gets 0, 1 and 2 in turn because it uses the
            // value before the increment. When the counter reaches 3 it resets to 0.
            if (slider.currentFeaturePage == slider.featureAdapter.getCount()) {
                slider.currentFeaturePage = 0;
            }
            slider.featurePager.setCurrentItem(slider.currentFeaturePage++, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
