// Stand-in for the Google Mobile Ads SDK reward item (no members used).
package com.google.android.gms.ads.reward;

/**
 * No getType or getAmount, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
