// Stand-in for the OK (Odnoklassniki) Android SDK: how a REST call is sent.
package ru.ok.android.sdk;

import java.util.EnumSet;

public enum OkRequestMode
{
	SIGNED;

	public static final EnumSet<OkRequestMode> DEFAULT = EnumSet.of(SIGNED);
}
