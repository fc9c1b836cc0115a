/*
 * Fetches an image for a file name, using a copy saved in local storage when one exists and
 * otherwise downloading it from mImageUrl. Either way the texture work is posted to the
 * application thread as PostRunnableForLoadFile or PostRunnableForDownloadBytes, which then
 * invokes mCallback with the file name and region. A successful download is also written to local
 * storage, so a later run for the same name takes the local path. When downloadBytes returns 0,
 * nothing is posted and the callback is not called.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Exceptions;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RunnableForGetImage extends HxObject implements Runnable
{
	public String mImageUrl;
	public String mFileName;
	public Function mCallback;
	
	public RunnableForGetImage(EmptyObject empty)
	{
	}
	
	public RunnableForGetImage(String pImageUrl, String pFileName, Function pCallback)
	{
		__hx_ctor_ru_dalrenix_basis_java_renderers_RunnableForGetImage(this, pImageUrl, pFileName, pCallback);
	}
	
	public static void __hx_ctor_ru_dalrenix_basis_java_renderers_RunnableForGetImage(RunnableForGetImage pThis,
			String pImageUrl, String pFileName, Function pCallback)
	{
		pThis.mImageUrl = pImageUrl;
		pThis.mFileName = pFileName;
		pThis.mCallback = pCallback;
	}
	
	/**
	 * Fills pBuffer from its start and returns the byte count. It returns 0 on an error, an empty
	 * body or an image that does not fit. Exceptions are recorded with Exceptions.setException
	 * rather than thrown.
	 */
	public int downloadBytes(byte[] pBuffer)
	{
		HttpURLConnection connection = null;
		InputStream inS = null;
		try 
		{
			URL url = new URL(mImageUrl);
			connection = (HttpURLConnection) url.openConnection();
			
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setUseCaches(true);
			
			connection.connect();
			inS = connection.getInputStream();
			
			int count = 0;
			int readed;
			int offset = 0;
			// Each read asks only for the space left, so offset never passes pBuffer.length.
			while (((readed = inS.read(pBuffer, offset, pBuffer.length - offset)) != -1)) 
			{
				count += readed;
				offset += readed;
				
				// buffer is full: accept only if the stream has ended
				if (offset == pBuffer.length)
				{
					// The one-byte probe separates an exact fit from an overflow. With the
					// 204800-byte buffer from run, a 204800-byte image returns 204800 and a
					// 204801-byte image returns 0.
					return inS.read() == -1 ? count : 0;
				}
			}
			
			return count;
		}
		catch (Exception e)
		{
			Exceptions.setException(e);
			return 0;
		}
		finally
		{
			// Runs on success, early return and failure alike, so the stream and connection are
			// released on every path.
			if (inS != null)
			{
				try { inS.close(); } catch (Exception e) { }
			}
			if (connection != null) connection.disconnect();
		}
	}
	
	@Override
	public void run()
	{
		
		
		// try to load from local cache
		String lOutputPath = "images/foto/" + mFileName + ".png";
		FileHandle lOutputFile = Gdx.files.local(lOutputPath);
		
		// A local file skips the download entirely. The file name acts as the cache key, and the
		// URL is not consulted.
		if (lOutputFile.exists())
		{
			// it's cool load texture and run on ui thread
			
			PostRunnableForLoadFile lPostRunnable = new PostRunnableForLoadFile(mFileName, lOutputFile, mCallback);
			
			Gdx.app.postRunnable(lPostRunnable);
			
			return;
		}
		
		
		// download
		int BUFFER_SIZE = 200 * 1024;
		// Images larger than this 200 KiB buffer are rejected by downloadBytes rather than
		// truncated.
		byte[] byteBuffer = new byte[BUFFER_SIZE];
			
		int count = downloadBytes(byteBuffer);

		// Nothing is posted here, so the callback never fires for this name.
		if(count == 0) return;
		
		Pixmap lPixmapPot = new Pixmap(byteBuffer, 0, count);
		int lnWidth = lPixmapPot.getWidth();
		int lnHeight = lPixmapPot.getHeight();
		// The image is padded to power-of-two sides, so 300 by 200 becomes 512 by 256 with the
		// picture in the top-left corner. The original size is passed along so the region can crop
		// the padding.
		int lPotWidth = MathUtils.nextPowerOfTwo(lPixmapPot.getWidth());
		int lPotHeight = MathUtils.nextPowerOfTwo(lPixmapPot.getHeight());
	
		Pixmap lPixmap = new Pixmap(lPotWidth, lPotHeight, lPixmapPot.getFormat());
		lPixmap.drawPixmap(lPixmapPot, 0, 0, 0, 0, lPixmapPot.getWidth(), lPixmapPot.getHeight());
	
		// Once copied, the decoded pixmap is no longer needed; the padded one goes to the posted
		// runnable.
		lPixmapPot.dispose();
		
		// The raw downloaded bytes are saved, not the padded pixmap, and any existing file is
		// replaced, so the saved copy decodes to the original size.
		lOutputFile.writeBytes(byteBuffer, 0, count, false);
		
		
		PostRunnableForDownloadBytes lPostRunnable = new PostRunnableForDownloadBytes(lPixmap, lnWidth, lnHeight, mFileName, mCallback);
		
		Gdx.app.postRunnable(lPostRunnable);
	}
	
	// Haxe runtime reflection
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mImageUrl":
				mImageUrl = haxe.lang.Runtime.toString(value);
				return value;
			case "mFileName":
				mFileName = haxe.lang.Runtime.toString(value);
				return value;
			case "mCallback":
				mCallback = (Function) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mImageUrl":
				return mImageUrl;
			case "mFileName":
				return mFileName;
			case "run":
				return new Closure(this, "run");
			case "downloadBytes":
				return new Closure(this, "downloadBytes");
			case "mCallback":
				return mCallback;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "downloadBytes":
				return downloadBytes((byte[]) dynargs.__get(0));
			case "run":
				run();
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mCallback");
		baseArr.push("mFileName");
		baseArr.push("mImageUrl");
		super.__hx_getFields(baseArr);
	}
}
