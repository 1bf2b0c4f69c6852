package com.privotro.geradordaloteria;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
