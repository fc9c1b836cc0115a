// Stand-in for the VK Android SDK: signs in a local user (the vk.user setting, else the data file's default user) without a web page.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKLocalData;

/**
 * The token is kept in the app's preferences, as the real SDK keeps its session, so a signed-in
 * user stays signed in when the app starts again; init reads it back.
 */
public class VKSdk
{
	private static final int OAUTH_REQUEST_CODE = 0x7E01;
	private static final String EXTRA_ACCESS_TOKEN = "access_token";
	private static final String EXTRA_USER_ID = "user_id";

	private static SharedPreferences sPrefs;
	private static VKAccessToken sToken;

	private VKSdk() {}

	public static void init(Context context, int appId)
	{
		sPrefs = context.getSharedPreferences("vk_sdk", Context.MODE_PRIVATE);
		String accessToken = sPrefs.getString(EXTRA_ACCESS_TOKEN, null);
		String userId = sPrefs.getString(EXTRA_USER_ID, null);
		sToken = (accessToken != null && userId != null) ? new VKAccessToken(accessToken, userId) : null;
	}

	public static boolean isLoggedIn()
	{
		return sToken != null;
	}

	public static VKAccessToken getAccessToken()
	{
		return sToken;
	}

	/**
	 * Opens no page. The sign-in result is handed to the activity's onActivityResult on the main
	 * looper, as if the authorization screen had finished with RESULT_OK.
	 */
	public static void login(final Activity activity, String... scope)
	{
		new Handler(Looper.getMainLooper()).post(() ->
		{
			String userId = System.getProperty(VKLocalData.USER_PROPERTY);
			if (userId == null)
				userId = VKLocalData.defaultUser();
			Intent data = new Intent();
			data.putExtra(EXTRA_ACCESS_TOKEN, "local-" + userId + "-" + Long.toHexString(System.nanoTime()));
			data.putExtra(EXTRA_USER_ID, userId);
			activity.onActivityResult(OAUTH_REQUEST_CODE, Activity.RESULT_OK, data, null);
		});
	}

	public static boolean isActivityRequestOAuth(int requestCode)
	{
		return requestCode == OAUTH_REQUEST_CODE;
	}

	/**
	 * Returns false for request codes that are not the sign-in's. A result without a token means
	 * the user left the sign-in: the callback hears onError.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback)
	{
		if (requestCode != OAUTH_REQUEST_CODE)
			return false;

		if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(EXTRA_ACCESS_TOKEN))
		{
			sToken = new VKAccessToken(data.getStringExtra(EXTRA_ACCESS_TOKEN), data.getStringExtra(EXTRA_USER_ID));
			sPrefs.edit()
				.putString(EXTRA_ACCESS_TOKEN, sToken.accessToken)
				.putString(EXTRA_USER_ID, sToken.userId)
				.apply();
			callback.onResult(sToken);
		}
		else
		{
			callback.onError(new VKError(VKError.CANCELED));
		}
		return true;
	}
}
