// Stand-in for Google Mobile Ads: the reward a watched rewarded video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem
{
	int getAmount();
}
