/*
 * Holds a text file's full contents, decoded from its bytes as UTF-8 on construction; setString
 * can replace the text afterwards.
 */
package ru.dalrenix.basis.java.util;

import com.badlogic.gdx.files.FileHandle;

import java.nio.charset.Charset;

public class JavaTextAsset
{
	public JavaTextAsset(FileHandle file)
	{
		{
			this.mString = new java.lang.String(file.readBytes(), Charset.forName("UTF-8"));
		}
	}
	
	
	public  String mString;
	
	public  void setString(String buffer)
	{
		this.mString = buffer;
	}
	
	
	public  String getString()
	{
		return this.mString;
	}
	
	
}
