/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package ru.melrovio.csis;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "ru.melrovio.csis.permission.C2D_MESSAGE";
  }
}
