// Stand-in for the VK Android SDK: the answer to an API request, as JSON text and, for users.get, as a list of users.
package com.vk.sdk.api;

public class VKResponse
{
	/** A VKList of VKApiUser for requests made through VKApi.users(); null otherwise. */
	public Object parsedModel;
	/** The whole JSON answer, {"response": ...}. */
	public String responseString;
}
