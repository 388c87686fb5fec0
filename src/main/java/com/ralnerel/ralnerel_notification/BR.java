package com.ralnerel.ralnerel_notification;

/**
 * The binding variable ids of this package's layouts. The values are the app-wide ones (the
 * generator numbers every variable of the app and its packages together, alphabetically).
 */
public class BR {
  public static int _all = 0;

  public static int inboxViewModel = 3;
}
