package com.gardador.yonomy.activities;

/**
 * Labels of the two pie-chart slices on a linked user's profile, in slice order: self, opponent.
 */
class ChartLabels {
    static final String[] LABELS = {"You", "Opponent"};
}
