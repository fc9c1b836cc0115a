// Stand-in for the VK Android SDK: an API request, answered by VKLocalData for the signed-in user.
package com.vk.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.model.VKApiUser;
import com.vk.sdk.api.model.VKList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer reaches the listener on the main looper. Without a signed-in user, or for a method
 * the data file cannot answer, the listener hears onError with the API's error code.
 */
public class VKRequest
{
	private final String mMethod;
	private final VKParameters mParameters;
	boolean mParsesUsers = false;

	public VKRequest(String method, VKParameters parameters)
	{
		mMethod = method;
		mParameters = parameters;
	}

	public void executeWithListener(final VKRequestListener listener)
	{
		new Handler(Looper.getMainLooper()).post(() ->
		{
			VKAccessToken token = VKSdk.getAccessToken();
			if (token == null)
			{
				listener.onError(new VKError(VKError.AUTHORIZATION_FAILED));
				return;
			}
			JSONObject answer = VKLocalData.answer(mMethod, mParameters, token.userId);
			if (answer == null)
			{
				listener.onError(new VKError(VKError.UNKNOWN_METHOD));
				return;
			}

			VKResponse response = new VKResponse();
			response.responseString = answer.toString();
			if (mParsesUsers)
			{
				VKList<VKApiUser> users = new VKList<VKApiUser>();
				JSONArray items = answer.optJSONArray("response");
				for (int i = 0; i < items.length(); i++)
					users.add(new VKApiUser(items.optJSONObject(i)));
				response.parsedModel = users;
			}
			listener.onComplete(response);
		});
	}

	/**
	 * Each event does nothing unless overridden.
	 */
	public static abstract class VKRequestListener
	{
		public void onComplete(VKResponse response) {}

		public void onError(VKError error) {}

		public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {}
	}
}
