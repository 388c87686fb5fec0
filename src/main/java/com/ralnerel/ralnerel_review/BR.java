package com.ralnerel.ralnerel_review;

/**
 * The binding variable ids of this package's layouts. The values are the app-wide ones (the
 * generator numbers every variable of the app and its packages together, alphabetically).
 */
public class BR {
  public static int _all = 0;

  public static int platForm = 7;

  public static int ratingModel = 8;
}
