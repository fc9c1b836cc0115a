/*
 * Tests Tween the way the game runs it, advancing the shared TweenLine by fixed time steps through
 * frames. recorder builds a clbUpdate Function that logs each call's time and state into mCalls
 * and, on the finishing call, runs an optional action. freshLine destroys the TweenLine singleton
 * before each test, so no tween carries over from an earlier test. The tests cover finishing,
 * stopping a tween from inside its own last callback, and repeating and looping.
 */
package ru.dalrenix.basis.base.tween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import haxe.lang.Function;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Tweens driven as the game drives them: JavaKernel calls TweenLine.gInst().update(dt) each frame.
 */
public class TweenTest
{
	/** What each clbUpdate call saw: time and state. */
	private final List<float[]> mCalls = new ArrayList<>();

	private Function recorder(final Runnable onFinish)
	{
		return new Function(1, 0)
		{
			@Override
			public Object __hx_invoke1_o(double f, Object tween)
			{
				Tween t = (Tween) tween;
				mCalls.add(new float[]{t.getTime(), t.getState()});
				// State 4 marks the finishing call.
				if (t.getState() == 4 && onFinish != null)
					onFinish.run();
				return null;
			}
		};
	}

	private static void frames(int count, float dt)
	{
		for (int i = 0; i < count; i++)
			TweenLine.gInst().update(dt);
	}

	@Before
	public void freshLine()
	{
		TweenLine.destroy();
	}

	@Test
	public void reachesItsEndValueWithState4ThenLeavesTheLine()
	{
		Tween tween = new Tween(1.0F, 0, null, true, null);
		tween.clbUpdate = recorder(null);
		tween.start();
		// Frames five and six add no calls, because the tween has already left the line.
		frames(6, 0.25F);

		// 0.25, 0.5, 0.75 running, then the time clamped to the duration with state 4, once.
		assertEquals(4, mCalls.size());
		assertEquals(0.75F, mCalls.get(2)[0], 1e-6);
		assertEquals(1, (int) mCalls.get(2)[1]);
		assertEquals(1.0F, mCalls.get(3)[0], 0.0);
		assertEquals(4, (int) mCalls.get(3)[1]);
		assertEquals(4, tween.getState());
		assertEquals(0, TweenLine.gInst().mListTweens.length);
	}

	@Test
	public void stopInsideItsOwnLastCallbackIsSafe()
	{
		// Birds: the finishing callback stops its tween and starts the next one.
		final Tween[] current = new Tween[1];
		current[0] = new Tween(0.5F, 0, null, true, null);
		current[0].clbUpdate = recorder(new Runnable()
		{
			public void run()
			{
				current[0].stop();
				// The replacement has no clbUpdate and lasts 10 s, so it stays in the line and
				// logs nothing.
				current[0] = new Tween(10.0F, 0, null, true, null);
				current[0].start();
			}
		});
		Tween first = current[0];
		first.start();
		// At 0.3 s per frame the 0.5 s tween finishes on the second frame; the third frame only
		// advances the new tween.
		frames(3, 0.3F);

		TweenLine line = TweenLine.gInst();
		assertEquals(2, mCalls.size());
		assertEquals(1, line.mListTweens.length);
		assertTrue(line.mListTweens.__get(0) == current[0]);
		// Pooled once, although both stop and the finish want it out of the line.
		assertEquals(1, line.mListEmptyTweens.length);
		assertTrue(line.mListEmptyTweens.__get(0) == first);
	}

	@Test
	public void repeatsAndLoopsRestartTheTime()
	{
		Tween repeated = new Tween(1.0F, 0, null, true, null);
		repeated.clbUpdate = recorder(null);
		// Three runs of 1 s at 0.5 s per frame: after five frames the third run is halfway
		// through, and the sixth frame finishes it, with one clbUpdate call per frame.
		repeated.setRepeat(3);
		repeated.start();
		frames(5, 0.5F);
		assertEquals(1, repeated.getState());
		assertEquals(0.5F, repeated.getTime(), 1e-6);
		frames(1, 0.5F);
		assertEquals(4, repeated.getState());
		assertEquals(6, mCalls.size());

		mCalls.clear();
		Tween looping = new Tween(1.0F, 0, null, true, null);
		looping.clbUpdate = recorder(null);
		looping.setLooping(true);
		looping.start();
		// Ten frames of 0.3 s add up to three times the duration, yet the looping tween is still
		// running, with its time wrapped below 1.
		frames(10, 0.3F);
		assertEquals(1, looping.getState());
		assertTrue(looping.getTime() < 1.0F);
		// After the stop, further frames add no calls, and no call ever reported state 4.
		looping.stop();
		frames(3, 0.3F);
		assertEquals(10, mCalls.size());
		for (float[] call : mCalls)
			assertFalse(call[1] == 4);
	}
}
