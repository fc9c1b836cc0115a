// Stand-in for the VK Android SDK: the users section of the API, whose answers are also parsed into users.
package com.vk.sdk.api;

public class VKApiUsers
{
	VKApiUsers() {}

	public VKRequest get(VKParameters parameters)
	{
		VKRequest request = new VKRequest("users.get", parameters);
		request.mParsesUsers = true;
		return request;
	}
}
