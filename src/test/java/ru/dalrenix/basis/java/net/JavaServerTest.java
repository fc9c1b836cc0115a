/*
 * Checks that JavaServer.getSessionID signs a parameter object as the MD5 hex of its key=value
 * pairs, sorted by key regardless of case, followed by the secret.
 */
package ru.dalrenix.basis.java.net;

import static org.junit.Assert.assertEquals;

import haxe.lang.DynamicObject;
import haxe.lang.Runtime;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

/**
 * The request signature the game server checks.
 */
public class JavaServerTest
{
	@Test
	public void sessionIdIsMd5OfCaseInsensitivelySortedPairsAndSecret() throws Exception
	{
		DynamicObject params = new DynamicObject(new String[]{"act", "uid"}, new Object[]{"getUser", "42"},
				new String[]{"level"}, new double[]{5});
		Runtime.setField_f(params, "timestamp", 1700000000);
		Runtime.setField(params, "Bonus", "x y");
		Runtime.setField_f(params, "ratio", 0.5);

		// Bonus lands between act and level only when case is ignored; whole numbers print as 5
		// and 1700000000, and pairs have no separator.
		String expected = md5Hex("act=getUser" + "Bonus=x y" + "level=5" + "ratio=0.5" + "timestamp=1700000000" + "uid=42" + "s3cret");
		assertEquals(expected, new JavaServer("s3cret").getSessionID(params));
	}

	private static String md5Hex(String s) throws Exception
	{
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		// Signum 1 reads the digest as unsigned, and %032x keeps leading zeros, giving 32 hex
		// digits.
		return String.format("%032x", new BigInteger(1, digest));
	}
}
