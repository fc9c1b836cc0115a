/*
 * Hashes the string's UTF-8 bytes with the platform MD5 digest and turns each of the 16 digest
 * bytes into two hex digits.
 */
package haxe.crypto;

/**
 * MD5 of a string's UTF-8 bytes, as 32 lowercase hex digits.
 */
public class Md5
{
	public static java.lang.String encode(java.lang.String s)
	{
		byte[] digest;
		try
		{
			digest = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
		catch (java.security.NoSuchAlgorithmException e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
		java.lang.StringBuilder b = new java.lang.StringBuilder();
		for (byte x : digest)
		{
			// Masking after the shift stops a negative byte from sign-extending, so 0xAB gives 'a'
			// then 'b'.
			b.append(java.lang.Character.forDigit(( x >> 4 ) & 0xF, 16)).append(java.lang.Character.forDigit(x & 0xF, 16));
		}
		
		return b.toString();
	}
	
	
}
