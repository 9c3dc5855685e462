package com.yalantis.waves;

public final class R {
  public static final class string {
    public static final int app_name = 0x7f090016;
  }
  public static final class raw {
    public static final int bz_frag = 0x7f080000;
    public static final int bz_vert = 0x7f080001;
  }
}
