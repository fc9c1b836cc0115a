// Stand-in for the VK Android SDK: the list of parsed items of an API answer.
package com.vk.sdk.api.model;

import java.util.ArrayList;

public class VKList<T> extends ArrayList<T>
{
	public VKList() {}
}
