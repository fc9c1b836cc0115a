/*
 * Contract for an ad view: show, hide, check loading, set callback.
 */
package ru.dalrenix.basis.java.net;

import ru.dalrenix.basis.java.util.ICallback;

public interface IAdView {
	public void show();
	public void hide();
	public boolean isLoaded();
	public void setClb( ICallback value );
}
