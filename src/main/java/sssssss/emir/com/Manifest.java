/*
 * Holds this package's custom C2D_MESSAGE permission name as a constant.
 */
package sssssss.emir.com;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="sssssss.emir.com.permission.C2D_MESSAGE";
    }
}
