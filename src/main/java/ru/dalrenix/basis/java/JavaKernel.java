/*
 * Runs a libGDX application around a list of screens, a world size and a renderer built from that
 * size. Each frame, render advances the TweenLine and Dialogs singletons and then updates every
 * screen in the list with the frame delta and the running total of elapsed time. changeScreen
 * hides the old screen and shows the new one. It also wires the new screen's sound resources and
 * skin into the shared Audios and TipsManager, and adds the screen to the list once. The list is
 * built in create, so render and changeScreen need create to have run first.
 */
package ru.dalrenix.basis.java;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;

import haxe.lang.HaxeException;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.TweenLine;
import ru.dalrenix.basis.base.ui.controls.TipsManager;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.net.IAdView;
import ru.dalrenix.basis.java.renderers.JavaRendererExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.screens.JavaBaseLoaderScreen;
import ru.dalrenix.basis.java.ui.screens.JavaBaseScreen;

public class JavaKernel implements ApplicationListener {

   public static boolean Y_UP_TO_DOWN;

   public JavaBaseLoaderScreen mLoaderScr;

   public JavaBaseScreen mCurrentScr;
   public float mElapsedTime;
   public int worldWidth;
   public int worldHeight;
   public JavaRendererExt viewport;
   public Batch batch;
   public Array<JavaBaseScreen> screens;
   public boolean landscape;
   public Object restAPI;
   public IAdView adBannerView;
   public IAdView adVideoBannerView;
   public IAdView adFullBannerView;

   public String[] getListSkuNames() { return null; }

   public JavaKernel(Object api, int width, int height) {
      restAPI = api;
      worldWidth = width;
      worldHeight = height;
      // Only a strictly wider world counts as landscape, so 800x600 gives true and 600x600 gives
      // false.
      landscape = worldWidth > worldHeight ? true : false;
      mElapsedTime = 0;
      Y_UP_TO_DOWN = true;
      viewport = new JavaRendererExt(worldWidth, worldHeight);
   }

   @Override
   public void pause() {
   }

   @Override
   public void resume() {
   }

   @Override
   public void dispose() {
      mCurrentScr = null;
      screens = null;
      viewport = null;
      restAPI = null;
   }

   @Override
   public void render() {
      float Delta = Gdx.graphics.getDeltaTime();
      TweenLine.gInst().update(Delta);
      Dialogs.gInst().update(Delta);

      mElapsedTime += Delta;
      // Screens stay in this list after they are hidden, so every screen ever shown keeps getting
      // updates until removeScreen takes it out.
      int len = screens.length;
      for (int i = 0; i < len; ++i) {
         screens.__get(i).update(Delta, mElapsedTime);
      }
   }

   public JavaBaseLoaderScreen getLoaderScr() {
      try {
         // The base version always throws, so a subclass must override this before changeScreen is
         // used, because changeScreen calls it on every switch.
         throw new Error("First you need to override 'getLoaderScr'");
      } catch (Throwable e) {
         throw HaxeException.wrap(e);
      }
   }

   @Override
   public void resize(int width, int height) {
      // Passes the new window size on to the renderer built in the constructor.
      viewport.render(width, height,true);
   }

   @Override
   public void create() {
      screens = new Array<JavaBaseScreen>();
   }

   public void changeScreen(JavaBaseScreen toScr) {
      if(mCurrentScr != null) {
         mCurrentScr.hide();
         mCurrentScr = null;
      }
      mCurrentScr = toScr;
      // This is a reference comparison with the loader screen, so showing the loader leaves the
      // current sound resources in place.
      if(mCurrentScr != getLoaderScr())
         Audios.setSndResources( mCurrentScr.getResources() );

      TipsManager.gInst().setContainer(mCurrentScr.getSkin());
      mCurrentScr.show(this);
      // The indexOf check keeps a screen that is shown again from being added to the update list a
      // second time.
      if(screens.indexOf(mCurrentScr,null) == -1)screens.push(mCurrentScr);
   }

   public void removeScreen(JavaBaseScreen toScr) {
      screens.remove(toScr);
   }

   public JavaTextExt getVersion() {return null;}

   public void updatePrice(int[] sku, String[] prices) {

   }
}
