/*
 * Connects the game to the Odnoklassniki and VK SDKs, picking the network on each call from the
 * launcher's socium string ("od" or "vk"). For any other value the requests do nothing and the
 * checks report false. Odnoklassniki data calls run on a GetDataTask background thread, and VK
 * calls use the SDK's own asynchronous listener, VKRequestListenerExt; both hand the raw response
 * string to the caller's ICallback. Login takes two steps: req_authorization stores its callback
 * and starts the login activity, and the launcher later routes the activity result through
 * req_OAuth and result_OAuth so the stored callback hears the outcome. Fetching the current user
 * also writes its id into the launcher's userId.
 */
package ru.dalrenix.egypt;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiUser;
import com.vk.sdk.api.model.VKList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import haxe.lang.Function;

import ru.dalrenix.basis.java.util.ICallback;
import ru.ok.android.sdk.OKRestHelper;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.OkRequestMode;
import ru.ok.android.sdk.util.OkAuthType;

public class SocialNet
{
	/**
	 * Context for every SDK call, and shared state: socium selects the network and userId receives
	 * the current user's id.
	 */
	private final AndroidLauncher		mLauncher;
	private Odnoklassniki				mOdnoklassniki;
	/**
	 * Set by req_authorization and read later by the auth listeners when the activity result
	 * arrives; a second login before the first finishes replaces it, so only the latest caller is
	 * answered.
	 */
	private ICallback					mClb_authorization;
	
	/**
	 * Community ids used only by req_checkMembers, one for each network.
	 */
	protected static final String OD_GROUP_ID	= "53542832963730";
	protected static final String OD_APP_ID		= "YOUR_OD_APP_ID";
	protected static final String OD_APP_KEY	= "YOUR_OD_APP_KEY";
	
	protected static final int    VK_APP_ID		= 0;
	protected static final String VK_GROUP_ID	= "examplegroup";
	
	/**
	 * Both SDKs are initialised whatever socium holds, so any later branch can use them.
	 */
	public SocialNet(AndroidLauncher inLauncher)
	{
		mLauncher = inLauncher;
		
		// Получаем экземпляр класса Одноклассников
		mOdnoklassniki = Odnoklassniki.createInstance(mLauncher, OD_APP_ID, OD_APP_KEY);
		
		VKSdk.init(mLauncher, VK_APP_ID);
	}
	/**
	 * After this, any "od" request dereferences a null mOdnoklassniki, so it must be the last
	 * call; pending login results also stop reaching a callback.
	 */
	public void destroy() { mOdnoklassniki = null; mClb_authorization = null; }
	
	
	// Проверка авторизации
	public void checkValidTokens(final ICallback inClb)
	{
		// Од
		if (mLauncher.socium.equals("od"))
		{
			// Старая полученное локально токен до сих пор валиден?
			mOdnoklassniki.checkValidTokens(new OkListener()
			{
				// The Odnoklassniki answer arrives later from the SDK listener, while the VK
				// branch below answers at once from its stored login state.
				@Override
				public void onSuccess(final JSONObject json) { inClb.return_Bool(true ); }
				@Override
				public void onError  (final String message ) { inClb.return_Bool(false); }
			}
			);
		}
		
		// Вк
		else if (mLauncher.socium.equals("vk")) { inClb.return_Bool(VKSdk.isLoggedIn()); }
		
		else { inClb.return_Bool(false); }
	}
	
	// LOGOUT
	public void req_logout()
	{
		// Од
		if (mLauncher.socium.equals("od")) { mOdnoklassniki.clearTokens(); }
		
		// Вк
		else if (mLauncher.socium.equals("vk")) { }
	}
	
	
	// Авторизация (получение токена)
	public void req_authorization(final ICallback inClb)
	{
		// Stored before the login screen starts because the outcome only comes back through
		// result_OAuth; the Odnoklassniki redirect is REDIRECT_URL followed by the app id.
		mClb_authorization = inClb;
		
		// Од
		if (mLauncher.socium.equals("od")) { mOdnoklassniki.requestAuthorization(mLauncher, REDIRECT_URL + OD_APP_ID, OkAuthType.ANY, "VALUABLE_ACCESS"); }
		
		// Вк
		else if (mLauncher.socium.equals("vk"))
		{
			// The result returns through the launcher's activity result, then result_OAuth, then
			// getVk_AuthListener.
			VKSdk.login(mLauncher, "friends", "photos", "status", "wall", "groups");
		}
	}
	
	
	// get my info
	public void req_getCurrentUser(final ICallback inClb)
	{
		// Од
		if (mLauncher.socium.equals("od")) { new GetDataTask("users.getCurrentUser", null, inClb).execute(); }
		
		// Вк
		else if (mLauncher.socium.equals("vk"))
		{
			VKParameters parameters = new VKParameters();
			parameters.put("fields", "id,first_name,last_name,sex,bdate,photo_50,photo_100,photo_200,photo_max");
			parameters.put("v",      "5.131");
			// The listener label is "users.getCurrentUser" although the VK method is users.get,
			// because that label is what makes VKRequestListenerExt store the user id.
			VKApi.users().get(parameters).executeWithListener(new VKRequestListenerExt("users.getCurrentUser", inClb));
		}
	}
	
	// get friends ids
	public void req_getFriends(final ICallback inClb)
	{
		// Од
		if (mLauncher.socium.equals("od")) { new GetDataTask("friends.get", null, inClb).execute(); }
		
		// Вк
		else if (mLauncher.socium.equals("vk"))
		{
			VKParameters parameters = new VKParameters();
			parameters.put("v",   "5.131");
			// The label matches no special case, so the response string is only passed to the
			// callback.
			new VKRequest("friends.get", parameters).executeWithListener(new VKRequestListenerExt("friends.get", inClb));
		}
	}
	
	// get users who used the app
	public void req_getAppUsers(final ICallback inClb)
	{
		// Од
		if (mLauncher.socium.equals("od")) { new GetDataTask("friends.getAppUsers", null, inClb).execute(); }
		
		// Вк
		else if (mLauncher.socium.equals("vk"))
		{
			VKParameters parameters = new VKParameters();
			parameters.put("v",   "5.131");
			new VKRequest("friends.getAppUsers", parameters).executeWithListener(new VKRequestListenerExt("friends.getAppUsers", inClb));
		}
	}
	
	// check if the user is a participant of the community
	public void req_checkMembers(final String inIDs, final ICallback inClb)
	{
		// Од
		if (mLauncher.socium.equals("od"))
		{
			Map<String, String> params = new HashMap<String, String>();
			params.put("group_id", OD_GROUP_ID);
			// inIDs goes unchanged into both networks' id parameters, so the caller must format it
			// as each API expects.
			params.put("uids",     inIDs);
			
			new GetDataTask("group.getUserGroupsByIds", params, inClb).execute();
		}
		
		// Вк
		else if (mLauncher.socium.equals("vk"))
		{
			VKParameters parameters = new VKParameters();
			parameters.put("user_ids", inIDs);
			parameters.put("group_id", VK_GROUP_ID);
			parameters.put("extended", "0");
			parameters.put("v",        "5.131");
			new VKRequest("groups.isMember", parameters).executeWithListener(new VKRequestListenerExt("groups.isMember", inClb));
		}
	}
	
	// get user info by ID
	public void req_getUsersInfo(final String inID, final String inDefaultFields, final ICallback inClb)
	{
		// Од
		if (mLauncher.socium.equals("od"))
		{
			Map<String, String> params = new HashMap<String, String>();
			params.put("uids",      inID);
			// Only this branch uses inDefaultFields; the VK branch below always asks for its fixed
			// field list.
			params.put("fields",    inDefaultFields);
			params.put("emptyPictures", "true");
			
			new GetDataTask("users.getInfo", params, inClb).execute();
		}
		
		// Вк
		else if (mLauncher.socium.equals("vk"))
		{
			VKParameters parameters = new VKParameters();
			parameters.put("user_ids", inID);
			parameters.put("fields",  "id,first_name,last_name,sex,bdate,photo_50,photo_100,photo_200,photo_max");
			parameters.put("v",       "5.131");
			// The label "users.get" does not contain "users.getCurrentUser", so looking up another
			// user never overwrites the launcher's userId.
			VKApi.users().get(parameters).executeWithListener(new VKRequestListenerExt("users.get", inClb));
		}
	}
	
	
	// post a text on the user's wall; wall.post has no counterpart of the attachment flag, so it
	// is not sent
	public void req_postMediatopic(final String inMessage, final boolean inAttachment)
	{
		// Вк
		if (mLauncher.socium.equals("vk"))
		{
			VKParameters parameters = new VKParameters();
			parameters.put("message", inMessage);
			parameters.put("v",       "5.131");
			// No callback is passed and VKRequestListenerExt ignores errors, so the caller never
			// learns whether the post succeeded.
			new VKRequest("wall.post", parameters).executeWithListener(new VKRequestListenerExt("wall.post", null));
		}
	}
	
	// send an app request to one friend; inClb hears (true, null) once it is sent, or (false,
	// error code)
	public void req_showNotification(final String inMessage, final String inRequestId, final String inUid, final Function inClb, final String inName)
	{
		// Вк
		if (mLauncher.socium.equals("vk"))
		{
			VKParameters parameters = new VKParameters();
			parameters.put("user_id", inUid);
			parameters.put("text",    inMessage);
			parameters.put("type",    "request");
			parameters.put("name",    inName);
			parameters.put("key",     inRequestId);
			parameters.put("v",       "5.131");
			// The Haxe function gets its two arguments as objects, with each 0 filling the numeric
			// slot beside them; the error code becomes a string, for example 15 becomes "15".
			new VKRequest("apps.sendRequest", parameters).executeWithListener(new VKRequest.VKRequestListener()
			{
				@Override
				public void onComplete(final VKResponse response) { if (inClb != null) { inClb.__hx_invoke2_o(0, true, 0, null); } }
				@Override
				public void onError(final VKError error) { if (inClb != null) { inClb.__hx_invoke2_o(0, false, 0, Integer.toString(error.errorCode)); } }
			});
		}
	}
	
	// invite friends: the API has no invite box, so the invitation goes on the user's wall
	public void req_showInvite(final String inMessage)
	{
		// Вк
		if (mLauncher.socium.equals("vk")) { req_postMediatopic(inMessage, false); }
	}
	
	
	// ************************************
	//
	// AUTHORIZATION
	//
	// ************************************
	private static final String REDIRECT_URL = "okauth://ok";
	
	/**
	 * Lets the launcher tell whether an activity request code belongs to the current network's
	 * login, so that only matching results reach result_OAuth.
	 */
	public boolean req_OAuth(final int requestCode)
	{
		// Од
		if (mLauncher.socium.equals("od")) { return Odnoklassniki.getInstance().isActivityRequestOAuth(requestCode); }
		
		// Вк
		else if (mLauncher.socium.equals("vk"))
		{
			return VKSdk.isActivityRequestOAuth(requestCode);
		}

		else { return false; }
	}
	/**
	 * Hands the activity result to the matching SDK together with a listener that reports true or
	 * false to mClb_authorization.
	 */
	public void result_OAuth(final int requestCode, final int resultCode, final Intent data)
	{
		// Од авторизация
		if (mLauncher.socium.equals("od")) { Odnoklassniki.getInstance().onAuthActivityResult(requestCode, resultCode, data, getOd_AuthListener()); }
		
		// Вк авторизация
		else if (mLauncher.socium.equals("vk"))
		{
			VKSdk.onActivityResult(requestCode, resultCode, data, getVk_AuthListener());
		}
	}
	
	// ************************************
	//
	// VIRAL
	//
	// ************************************
	public boolean req_Viral(final int requestCode) { return Odnoklassniki.getInstance().isActivityRequestViral(requestCode); }
	/**
	 * Works with Odnoklassniki whatever socium says; a successful result is shown as a long toast
	 * of its JSON, and errors are silent.
	 */
	public void result_Result(final int requestCode, final int resultCode, final Intent data) { Odnoklassniki.getInstance().onActivityResultResult(requestCode, resultCode, data, getToastListener()); }
	
	
	// -----------------------------------------------------
	//
	// HELPERS
	//
	// -----------------------------------------------------
	public VKCallback getVk_AuthListener()
	{
		// Вк
		return new VKCallback<VKAccessToken>()
		{
			@Override
			public void onResult(final VKAccessToken vkAccessToken)
			{
				System.out.println(vkAccessToken);
				
				// Success alone counts as a login; the token itself is only printed, not
				// inspected.
				if (mClb_authorization != null) { mClb_authorization.return_Bool(true); }
			}
			@Override
			public void onError(final VKError vkError)
			{
				if (mClb_authorization != null) { mClb_authorization.return_Bool(false); }
			}
		};
	}
	
	private OkListener getOd_AuthListener()
	{
		return new OkListener()
		{
			@Override
			public void onSuccess(final JSONObject json)
			{
				// Success still counts as a login only if the JSON has "access_token"; getString
				// throws JSONException when it is missing, which sets isLogin to false.
				boolean isLogin = true;
				// Проверка
				try { json.getString("access_token"); }
				catch (final JSONException e) { isLogin = false; }
				
				if (mClb_authorization != null) { mClb_authorization.return_Bool(isLogin); }
			}
			
			@Override
			public void onError(final String error)
			{
				if (mClb_authorization != null) { mClb_authorization.return_Bool(false); }
			}
		};
	}
	
	private OkListener getToastListener()
	{
		return new OkListener()
		{
			@Override
			public void onSuccess(final JSONObject json)
			{
				Toast.makeText(mLauncher, json.toString(), Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void onError(final String error) { }
		};
	}
	
	/**
	 * Passes the raw VK response string to the callback under a caller-chosen label. Errors and
	 * failed attempts are swallowed, so on failure the callback never fires.
	 */
	protected final class VKRequestListenerExt extends VKRequest.VKRequestListener
	{
		private String		mRequest;
		private ICallback	mClb;
		
		public VKRequestListenerExt(final String inRequest, final ICallback inClb) { mRequest = inRequest; mClb = inClb; }
		
		@Override
		public void onComplete(final VKResponse response)
		{
			if (mRequest.contains("users.getCurrentUser"))
			{
				// With no user_ids given, the first element of the parsed list is the signed-in
				// user; its int id is stored as a string, as the Odnoklassniki branch also does.
				final VKApiUser user = (VKApiUser)((VKList)response.parsedModel).get(0);
				if (user != null) { mLauncher.userId = Integer.toString(user.id); }
			}
			
			if (mClb != null) { mClb.return_String(response.responseString); }
		}
		
		@Override
		public void onError(VKError error) {}
		@Override
		public void attemptFailed(final VKRequest request, final int attemptNumber, final int totalAttemptsNumber) {}
	}
	
	protected final class SdkSendNote extends AsyncTask<Void, Void, String>
	{
		@Override
		protected String doInBackground(final Void... params)
		{
			try
			{
				OKRestHelper helper = new OKRestHelper(mOdnoklassniki);
				// The note is sent only when sdkInit succeeds; otherwise a toast says that no SDK
				// token is available, and any exception is only logged.
				if (helper.sdkInit(mLauncher))
				{
					JSONObject objNote = new JSONObject();
					objNote.put("uid", "12345678");
					objNote.put("image", "http://domain.tld/img.png");
					objNote.put("message", "Hello World from Android SDK!");
					objNote.put("payload", "SGVsbG8gd29ybGQhISE=");
					
					helper.sdkSendNote(objNote, new OkListener()
					{
						@Override
						public void onSuccess(final JSONObject json)
						{
							String strJson = (json == null) ? null : json.toString();
							Toast.makeText(mLauncher, "sdk.sendNote: OK " + strJson, Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onError(final String error)
						{
							Toast.makeText(mLauncher, "sdk.sendNote: ERROR " + error, Toast.LENGTH_SHORT).show();
						}
					});
				}
				else { Toast.makeText(mLauncher, "sdk.sendNote: no sdk token available", Toast.LENGTH_SHORT).show(); }
			} catch (final Exception e) { Log.e("ok_android_sdk", "sdk.sendNote " + e.getMessage(), e); }
			return null;
		}
	}
	
	/**
	 * Runs a blocking Odnoklassniki request on a background thread and delivers the result on the
	 * UI thread in onPostExecute. A null parameter map means the method is called without extra
	 * parameters.
	 */
	protected final class GetDataTask extends AsyncTask<Void, Void, String>
	{
		private String	mRequest;
		private Map<String, String> mParams;
		private ICallback	mClb;
		
		public GetDataTask(final String request, final Map<String, String> params, final ICallback clb)
		{
			mRequest = request;
			mParams  = params;
			mClb     = clb;
		}
		
		@Override
		protected String doInBackground(final Void... params)
		{
			try
			{
				return mOdnoklassniki.request(mRequest, mParams, OkRequestMode.DEFAULT);
			}
			catch (final Exception e) { Log.e("Odnoklassniki", "GetDataTask >>> Failed on request: " + mRequest, e); }
			// A failed request yields null, and onPostExecute then skips the callback, so the
			// caller gets no answer at all.
			return null;
		}
		
		@Override
		protected void onPostExecute(final String result)
		{
			if (result != null)
			{
				if (mRequest.contains("users.getCurrentUser"))
				{
					try
					{
						final JSONObject json = new JSONObject(result);
						// Reads the uid as a string so that userId has the same form as on VK.
						mLauncher.userId = (String)json.get("uid");
					}
					catch (JSONException e) { Log.e("Odnoklassniki", "Failed to get current user info", e); }
				}
				
				// The callback receives the raw JSON even when reading the uid above failed.
				if (mClb != null) { mClb.return_String(result); }
			}
		}
	}
}
