// Stand-in for the OK (Odnoklassniki) Android SDK: nobody is ever signed in; every check, sign-in and request answers "not signed in".
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Map;

import ru.ok.android.sdk.util.OkAuthType;

/**
 * Listeners are called on the main looper.
 */
public class Odnoklassniki
{
	private static final int OAUTH_REQUEST_CODE = 0x0A01;
	private static final int VIRAL_REQUEST_CODE = 0x0A02;
	private static final String NOT_SIGNED_IN = "not signed in";

	private static Odnoklassniki sInstance;

	private final Handler mMain = new Handler(Looper.getMainLooper());

	private Odnoklassniki() {}

	public static Odnoklassniki createInstance(Context context, String appId, String appKey)
	{
		sInstance = new Odnoklassniki();
		return sInstance;
	}

	public static Odnoklassniki getInstance()
	{
		return sInstance;
	}

	public void checkValidTokens(final OkListener listener)
	{
		mMain.post(() -> listener.onError(NOT_SIGNED_IN));
	}

	/**
	 * No token is ever kept, so there is nothing to clear.
	 */
	public void clearTokens() {}

	/**
	 * Opens no page: the activity's onActivityResult gets a cancelled sign-in on the main looper.
	 */
	public void requestAuthorization(final Activity activity, String redirectUri, OkAuthType authType, String... scopes)
	{
		mMain.post(() -> activity.onActivityResult(OAUTH_REQUEST_CODE, Activity.RESULT_CANCELED, null, null));
	}

	public boolean isActivityRequestOAuth(int requestCode)
	{
		return requestCode == OAUTH_REQUEST_CODE;
	}

	public boolean onAuthActivityResult(int requestCode, int resultCode, Intent data, OkListener listener)
	{
		if (requestCode != OAUTH_REQUEST_CODE)
			return false;
		listener.onError(NOT_SIGNED_IN);
		return true;
	}

	public boolean isActivityRequestViral(int requestCode)
	{
		return requestCode == VIRAL_REQUEST_CODE;
	}

	public boolean onActivityResultResult(int requestCode, int resultCode, Intent data, OkListener listener)
	{
		if (requestCode != VIRAL_REQUEST_CODE)
			return false;
		listener.onError(NOT_SIGNED_IN);
		return true;
	}

	public String request(String method, Map<String, String> params, EnumSet<OkRequestMode> mode) throws IOException
	{
		throw new IOException(NOT_SIGNED_IN);
	}
}
