/*
 * Tests Printf's named-field templates, the layout of every level in Levels, and a DlgTween
 * subclass driven through Dialogs and TweenLine frames. The level test parses each level's score
 * thresholds and card layout and checks the covers against the cards' geometry. The dialog test
 * shares the Dialogs and TweenLine singletons and resets both first, so its tween count starts
 * from nothing.
 */
package ru.dalrenix.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import haxe.ds.StringMap;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;

import org.junit.Test;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.tween.TweenLine;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.egypt.data.Levels;
import ru.dalrenix.egypt.structures.CardData;
import ru.dalrenix.egypt.structures.InfoLevel;
import ru.dalrenix.egypt.structures.InfoLevelExt;
import ru.dalrenix.egypt.ui.dialogs.DlgTween;

/**
 * The project classes written in for the missing ones, each used the way its callers use it.
 */
public class OwnClassesTest
{
	@Test
	public void printfFillsALocaleTemplateFromOneObject()
	{
		// As SaleDlg fills "sale_dlg.msg": numbers arrive as doubles, names as strings.
		Array<Object> args = new Array<>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{"coins"}, new String[]{"value"}, new double[]{500})});
		// "%%" gives a literal percent sign, and the double 500 prints as "500"; the next line
		// shows that a fraction such as 2.5 keeps its decimals.
		assertEquals("Buy 500 coins, 20% off!", Printf.format("Buy %(value) %(name), 20%% off!", args));
		assertEquals("2.5 x", Printf.format("%(value) x", new Array<>(new Object[]{new DynamicObject(new String[0], new Object[0], new String[]{"value"}, new double[]{2.5})})));

		for (String bad : new String[]{"%(missing) left", "%d left"})
		{
			// fail throws an AssertionError, which is an Error and not a RuntimeException, so it
			// escapes this catch and the test fails if format accepts a bad template.
			try
			{
				Printf.format(bad, args);
				fail(bad);
			}
			catch (RuntimeException expected)
			{
			}
		}
	}

	@Test
	public void everyLevelHasALayoutWhoseCoversNameOnlyEarlierOverlappingCards()
	{
		Levels levels = new Levels();
		int count = levels.listLevelInfo.length;
		// The level list holds two episodes of levels.
		assertEquals(2 * Constants.AMOUNT_LEVELS_IN_EPISODES, count);

		int lastMin = 0;
		for (int lvl = 1; lvl <= count; lvl++)
		{
			InfoLevel scores = InfoLevel.parse(levels.listLevelInfo.__get(lvl - 1));
			// Thresholds never fall from one level to the next; lastMin starts at 0, so level 1
			// only needs a positive minimum.
			assertTrue("level " + lvl, scores.scoMin > 0 && scores.scoMin < scores.scoMax && scores.scoMin >= lastMin);
			lastMin = scores.scoMin;

			// As MainScr.clb_StartGame takes it from startGame's answer.
			InfoLevelExt info = InfoLevelExt.fill(levels.get_levelExtInfo(lvl));
			assertTrue("level " + lvl, info.cps >= 0 && info.jkr >= 0 && info.crd.length >= 20 && info.crd.length <= Constants.numberCardsInPack);
			for (int i = 0; i < info.crd.length; i++)
			{
				CardData card = info.crd.__get(i);
				// Each card fits whole inside a 1024 by 460 area, so x runs from 0 to 1024 -
				// CARD_WIDTH.
				assertTrue("level " + lvl + " card " + i, card.x >= 0 && card.x + Constants.CARD_WIDTH <= 1024 && card.y >= 0 && card.y + Constants.CARD_HEIGHT <= 460);
				// b names exactly the earlier cards this one lies on.
				for (int j = 0; j < i; j++)
				{
					CardData lower = info.crd.__get(j);
					// Cards overlap when they are less than a card's width apart across and less
					// than a card's height apart down; two cards exactly CARD_WIDTH apart only
					// touch and do not count.
					boolean overlaps = Math.abs(card.x - lower.x) < Constants.CARD_WIDTH && Math.abs(card.y - lower.y) < Constants.CARD_HEIGHT;
					assertEquals("level " + lvl + " card " + i + " over " + j, overlaps, card.b.indexOf(j, null) >= 0);
				}
				// Every entry in b is a lower index, so a card only ever lies on cards dealt
				// before it.
				for (int k = 0; k < card.b.length; k++)
					assertTrue("level " + lvl + " card " + i, haxe.lang.Runtime.toInt(card.b.__get(k)) < i);
			}
		}
	}

	/** A dialog as the game's dialogs build it: mSkin inside the hidden content container. */
	public static class TestDlg extends DlgTween
	{
		public int mOpened;
		public boolean mCloseAtOnce;

		public TestDlg(boolean closeAtOnce)
		{
			super(EmptyObject.EMPTY);
			mCloseAtOnce = closeAtOnce;
			// The skin sits inside a hidden content container, the structure DlgTween slides in
			// and out.
			mSkin = new JavaSpriteExt();
			mDialogContainer = new JavaSpriteExt();
			mDialogContainer.setVisible(false);
			mDialogContainer.addChild(mSkin);
			addChild(mDialogContainer);
		}

		@Override
		public void open_Start()
		{
			// SaleDlg's expired sale: the close comes before the base open_Start.
			if (mCloseAtOnce)
			{
				StringMap<Object> result = new StringMap<>();
				result.set("button", "close");
				close_Go(result);
			}
			super.open_Start();
		}

		@Override
		public void open_Complete(Tween tween)
		{
			mOpened++;
		}
	}

	private static Object[] open(TestDlg dlg)
	{
		// A one-element array lets the anonymous callback store the close data; it stays null
		// until that callback runs.
		final Object[] result = new Object[1];
		Dialogs.gInst().openDialog(dlg, null, new Function(1, 0)
		{
			@Override
			public Object __hx_invoke1_o(double f, Object data)
			{
				result[0] = data;
				return null;
			}
		}, null);
		return result;
	}

	private static void frames(int count)
	{
		for (int i = 0; i < count; i++)
			TweenLine.gInst().update(0.05F);
	}

	@Test
	public void dlgTweenSlidesInThenOutAndCopesWithACloseDuringItsOpening()
	{
		// Both singletons are rebuilt so that tweens or dialogs from earlier tests cannot change
		// the counts checked below.
		TweenLine.destroy();
		Dialogs.destroy();
		JavaContainerExt stage = new JavaContainerExt();
		Dialogs.gInst().init(stage, null);

		TestDlg dlg = new TestDlg(false);
		Object[] result = open(dlg);
		assertEquals(DlgTween.HIDDEN_Y, dlg.getSkin().getY(), 1e-3);
		frames(2);
		assertEquals(0, dlg.mOpened);
		assertTrue(dlg.getSkin().getY() < 0 && dlg.getSkin().getY() > DlgTween.HIDDEN_Y);
		frames(20);
		assertEquals(1, dlg.mOpened);
		assertEquals(0.0F, dlg.getSkin().getY(), 0.0F);
		assertEquals(1.0F, dlg.getSkin().getAlpha(), 0.0F);

		StringMap<Object> ok = new StringMap<>();
		ok.set("button", "ok");
		dlg.close_Go(ok);
		// close_Go returns before the callback runs: the result arrives only after the closing
		// tween ends, but the dialog stops being active at once.
		assertNull(result[0]);
		assertFalse(Dialogs.gInst().hasActiveDialog());
		frames(20);
		assertSame(ok, result[0]);
		assertEquals(DlgTween.HIDDEN_Y, dlg.getSkin().getY(), 1e-3);
		assertNull(dlg.getParent());

		// Closed from inside its own open_Start: it never reports opened, yet still closes.
		TestDlg early = new TestDlg(true);
		Object[] earlyResult = open(early);
		frames(40);
		assertEquals(0, early.mOpened);
		assertEquals("close", ((StringMap) earlyResult[0]).get("button"));
		assertNull(early.getParent());
		// Once both dialogs have closed, including the one closed during its opening, no tween is
		// left running.
		assertEquals(0, TweenLine.gInst().mListTweens.length);
	}
}
