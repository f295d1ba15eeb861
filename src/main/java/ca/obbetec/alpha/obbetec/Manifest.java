package ca.obbetec.alpha.obbetec;

/**
 * Proxy object for the various entries in our <code>AndroidManifest.xml</code>
 * that are not covered by the generated <code>R</code> class.
 */
public final class Manifest {

  /**
   * Custom permissions defined for this application.
   */
  public static final class permission {
    /**
     * Full permission names, prefixed with com.zalrito.zalrito rather than derived from this
     * class's package.
     */
    public static final String C2D_MESSAGE = "com.zalrito.zalrito.permission.C2D_MESSAGE";
    public static final String UA_DATA = "com.zalrito.zalrito.permission.UA_DATA";
    public static final String RECEIVE_ADM_MESSAGE = "com.zalrito.zalrito.permission.RECEIVE_ADM_MESSAGE";
  }
}
