// Stand-in for the VK Android SDK: the named parameters of an API request.
package com.vk.sdk.api;

import java.util.LinkedHashMap;

public class VKParameters extends LinkedHashMap<String, Object>
{
	public VKParameters() {}
}
