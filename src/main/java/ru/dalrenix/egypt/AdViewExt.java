/*
 * Base for the three ad wrappers: it holds the ad unit id, the mIsLoaded flag that subclass
 * listeners set, the SHOW_AD and HIDE_AD message codes and the test-device id each subclass adds
 * to its requests. Its IAdView methods do nothing, and isLoaded reports false unless overridden.
 */
package ru.dalrenix.egypt;

import ru.dalrenix.basis.java.net.IAdView;
import ru.dalrenix.basis.java.util.ICallback;

public class AdViewExt implements IAdView {

    protected final String id;
    protected Boolean mIsLoaded = false;

    protected final int SHOW_AD = 1;
    protected final int HIDE_AD = 0;

    // ids devices
    protected final String TEST_DEVICE_PHONE = "YOUR_TEST_DEVICE_ID";
    protected final String TEST_DEVICE_TABLET = "";

    public AdViewExt(String mId) {
        id = mId;
    }

    public void show(){};

    public void hide(){};

    public void resume(){};

    public void pause(){};

    public void destroy(){};

    public void setClb( ICallback mClb ){};

    public boolean isLoaded(){ return false; };
}
