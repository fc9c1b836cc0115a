// Stand-in for the VK API servers: answers the API methods from one data file of users, their friends, who plays the app and group members.
package com.vk.sdk.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods answered: users.get, friends.get, friends.getAppUsers, groups.isMember, wall.post and
 * apps.sendRequest. The data file (the vk.data setting, by default stubs/vk/vk-data.json from the
 * repo root) holds "default_user", "users" (each with the profile fields the API returns,
 * "friends" and "app_user") and "groups" (group name to member ids). It is read again for every
 * request.
 */
public final class VKLocalData
{
	/** System property: the data file. */
	public static final String DATA_PROPERTY = "vk.data";
	/** System property: the id of the user who signs in. */
	public static final String USER_PROPERTY = "vk.user";

	private static final String DEFAULT_PATH = "stubs/vk/vk-data.json";

	/** Posts and app requests are not kept: each only gets the next id; the last post's text stays. */
	private static int sPostCount = 0;
	private static String sLastPost;
	private static int sRequestCount = 0;

	private VKLocalData() {}

	public static String defaultUser()
	{
		return load().opt("default_user").toString();
	}

	/**
	 * The JSON the API would return to the user userId, or null for a method it does not know.
	 */
	static JSONObject answer(String method, VKParameters parameters, String userId)
	{
		JSONObject data = load();
		try
		{
			Object response;
			if (method.equals("users.get"))
				response = usersGet(data, parameters, userId);
			else if (method.equals("friends.get"))
			{
				JSONArray friends = findUser(data, userId).optJSONArray("friends");
				response = new JSONObject().put("count", friends.length()).put("items", friends);
			}
			else if (method.equals("friends.getAppUsers"))
			{
				JSONArray friends = findUser(data, userId).optJSONArray("friends");
				JSONArray players = new JSONArray();
				for (int i = 0; i < friends.length(); i++)
				{
					JSONObject friend = findUser(data, friends.get(i).toString());
					if (friend != null && friend.optBoolean("app_user"))
						players.put(friends.get(i));
				}
				response = players;
			}
			else if (method.equals("groups.isMember"))
				response = groupsIsMember(data, parameters);
			else if (method.equals("wall.post"))
			{
				sLastPost = String.valueOf(parameters.get("message"));
				response = new JSONObject().put("post_id", ++sPostCount);
			}
			else if (method.equals("apps.sendRequest"))
				response = ++sRequestCount;
			else
				return null;
			return new JSONObject().put("response", response);
		}
		catch (JSONException e)
		{
			throw new IllegalStateException("VK data file: " + e.getMessage(), e);
		}
	}

	/**
	 * Users named by user_ids (comma-separated), or the signed-in user. Each carries id,
	 * first_name, last_name and those of the asked fields that the data file has. Unknown ids are
	 * left out.
	 */
	private static JSONArray usersGet(JSONObject data, VKParameters parameters, String userId) throws JSONException
	{
		String[] ids = parameters.containsKey("user_ids") ? parameters.get("user_ids").toString().split(",") : new String[]{userId};
		Set<String> fields = new HashSet<String>();
		if (parameters.containsKey("fields"))
			for (String field : parameters.get("fields").toString().split(","))
				fields.add(field.trim());
		fields.add("id");
		fields.add("first_name");
		fields.add("last_name");

		JSONArray users = new JSONArray();
		for (String id : ids)
		{
			JSONObject user = findUser(data, id.trim());
			if (user == null)
				continue;
			JSONObject out = new JSONObject();
			for (String field : fields)
				if (user.has(field))
					out.put(field, user.get(field));
			users.put(out);
		}
		return users;
	}

	/**
	 * One entry per id of user_ids: {"member": 1 or 0, "user_id": id}.
	 */
	private static JSONArray groupsIsMember(JSONObject data, VKParameters parameters) throws JSONException
	{
		JSONArray members = data.optJSONObject("groups").optJSONArray(parameters.get("group_id").toString());
		Set<String> memberIds = new HashSet<String>();
		for (int i = 0; members != null && i < members.length(); i++)
			memberIds.add(members.get(i).toString());

		JSONArray answer = new JSONArray();
		for (String id : parameters.get("user_ids").toString().split(","))
		{
			id = id.trim();
			answer.put(new JSONObject()
				.put("member", memberIds.contains(id) ? 1 : 0)
				.put("user_id", Long.parseLong(id)));
		}
		return answer;
	}

	private static JSONObject findUser(JSONObject data, String id) throws JSONException
	{
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
		{
			JSONObject user = users.getJSONObject(i);
			if (user.get("id").toString().equals(id))
				return user;
		}
		return null;
	}

	private static JSONObject load()
	{
		String path = System.getProperty(DATA_PROPERTY, DEFAULT_PATH);
		try
		{
			return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		}
		catch (IOException | JSONException e)
		{
			throw new IllegalStateException("cannot read the VK data file " + path, e);
		}
	}
}
