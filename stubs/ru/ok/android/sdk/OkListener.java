// Stand-in for the OK (Odnoklassniki) Android SDK: the listener told the result of a sign-in or a call.
package ru.ok.android.sdk;

import org.json.JSONObject;

public interface OkListener
{
	void onSuccess(JSONObject json);

	void onError(String error);
}
