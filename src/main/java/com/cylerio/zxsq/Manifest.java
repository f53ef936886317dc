package com.cylerio.zxsq;

public final class Manifest {
  public static final class permission {
    /**
     * The value uses the com.cylerio.hz prefix, not this class's package.
     */
    public static final String JPUSH_MESSAGE="com.cylerio.hz.permission.JPUSH_MESSAGE";
  }
}
