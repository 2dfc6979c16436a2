package com.welviria.public_transport.activity;

// Class name of the view model, used as its key in Hilt's view model map.
public abstract class NewsViewModelKey {
  public static String getClassName() {
    // Changing this string changes the key the view model is registered under.
    return "com.welviria.public_transport.activity.NewsViewModel";
  }
}
