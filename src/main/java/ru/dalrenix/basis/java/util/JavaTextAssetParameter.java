/*
 * Adds no options; it only types the loader's parameters for JavaTextAsset.
 */
package ru.dalrenix.basis.java.util;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public class JavaTextAssetParameter extends AssetLoaderParameters<JavaTextAsset>
{
}
