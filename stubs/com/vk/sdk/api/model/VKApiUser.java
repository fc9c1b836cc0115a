// Stand-in for the VK Android SDK: one user of a users.get answer.
package com.vk.sdk.api.model;

import org.json.JSONObject;

public class VKApiUser
{
	public int id;

	public VKApiUser(JSONObject from)
	{
		id = from.optInt("id");
	}
}
