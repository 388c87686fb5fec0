package com.evlevel.za;

/**
 * The binding variable ids of the app. The generator numbers every variable of the app and of its
 * in-tree packages together, alphabetically.
 */
public class BR {
  public static int _all = 0;

  public static int adapter = 1;

  public static int balance = 2;

  public static int inboxViewModel = 3;

  public static int isBalanceHidden = 4;

  public static int isSynapse = 5;

  public static int mainViewModel = 6;

  public static int platForm = 7;

  public static int ratingModel = 8;

  public static int resetViewModel = 9;

  public static int showBetslip = 10;

  public static int values = 11;

  public static int viewModel = 12;
}
