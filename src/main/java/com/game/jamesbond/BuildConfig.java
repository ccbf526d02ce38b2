package com.game.jamesbond;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
