// Stand-in for the VK Android SDK: why a sign-in or an API request failed.
package com.vk.sdk.api;

public class VKError
{
	/** The user left the sign-in. */
	public static final int CANCELED = -1;
	/** API error: unknown method. */
	public static final int UNKNOWN_METHOD = 3;
	/** API error: no signed-in user. */
	public static final int AUTHORIZATION_FAILED = 5;

	public final int errorCode;

	public VKError(int errorCode)
	{
		this.errorCode = errorCode;
	}
}
