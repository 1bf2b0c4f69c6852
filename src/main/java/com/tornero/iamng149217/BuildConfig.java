package com.tornero.iamng149217;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
