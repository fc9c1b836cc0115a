// Stand-in for the VK Android SDK: the entry point to the users section of the API.
package com.vk.sdk.api;

public class VKApi
{
	private VKApi() {}

	public static VKApiUsers users()
	{
		return new VKApiUsers();
	}
}
