// Stand-in for the OK (Odnoklassniki) Android SDK: the helper for the SDK's own calls; with nobody signed in it has no token.
package ru.ok.android.sdk;

import android.content.Context;

import java.io.IOException;

import org.json.JSONObject;

public class OKRestHelper
{
	public OKRestHelper(Odnoklassniki odnoklassniki) {}

	public boolean sdkInit(Context context) throws IOException
	{
		return false;
	}

	public boolean sdkSendNote(JSONObject note, OkListener listener) throws IOException
	{
		return false;
	}
}
