// Stand-in for the VK Android SDK: the callback told how a sign-in ended.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<T>
{
	void onResult(T result);

	void onError(VKError error);
}
