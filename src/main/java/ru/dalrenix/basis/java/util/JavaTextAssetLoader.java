/*
 * Lets a libGDX AssetManager load JavaTextAsset files in two phases. loadAsync reads and decodes
 * the file off the render thread, and loadSync, called afterwards, hands that result back. The
 * instance field mText carries the asset between the two calls and is cleared once it is returned.
 */
package ru.dalrenix.basis.java.util;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class JavaTextAssetLoader extends AsynchronousAssetLoader<JavaTextAsset, JavaTextAssetParameter>
{
	public JavaTextAssetLoader(FileHandleResolver resolver)
	{
		super(resolver);
	}
	
	
	public  JavaTextAsset mText;
	
	@Override public  Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, JavaTextAssetParameter parameter)
	{
		return this.myGetDependencies(fileName, file, parameter);
	}
	
	
	@Override public  void loadAsync(AssetManager manager, String fileName, FileHandle file, JavaTextAssetParameter parameter)
	{
		this.mText = null;
		this.mText = new JavaTextAsset(file);
	}
	
	
	@Override public  JavaTextAsset loadSync(AssetManager manager, String fileName, FileHandle file, JavaTextAssetParameter parameter)
	{
		JavaTextAsset text = this.mText;
		this.mText = null;
		return text;
	}
	
	
	/**
	 * A null result tells the AssetManager that the text asset has no dependencies.
	 */
	public  Array<AssetDescriptor> myGetDependencies(String fileName, FileHandle file, JavaTextAssetParameter parameter)
	{
		return null;
	}
	
	
}
