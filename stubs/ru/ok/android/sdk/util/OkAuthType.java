// Stand-in for the OK (Odnoklassniki) Android SDK: how the user may sign in.
package ru.ok.android.sdk.util;

public enum OkAuthType
{
	ANY
}
