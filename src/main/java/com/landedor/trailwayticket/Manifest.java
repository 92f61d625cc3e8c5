/*
 * Exposes one permission name as a constant under Manifest.permission.
 */
package com.landedor.trailwayticket;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.chuxing.apps.android.ktpw.permission.C2D_MESSAGE";
    }
}
