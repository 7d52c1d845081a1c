// A stand-in for AdMob's RewardItem, which isn't served here: the reward type; no reward is ever granted.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
