package com.adventnet.nms.util;

/**
 * Stand-in for the host product's NmsUtil: only the server's edition flags, read once from the
 * system properties mspCentral and rmmEdition.
 */
public class NmsUtil {

  public static boolean isMSPCentral = Boolean.getBoolean("mspCentral");

  public static boolean isRMMEdition = Boolean.getBoolean("rmmEdition");
}
