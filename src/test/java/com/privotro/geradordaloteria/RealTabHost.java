package com.privotro.geradordaloteria;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setup, not app code: Robolectric's own ShadowTabHost replaces addTab and never adds the tab
 * indicators to the TabWidget. These pass-through shadows, named in robolectric.properties, let
 * Android's real TabHost run.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec needs its own empty shadow too, so its real methods run.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
