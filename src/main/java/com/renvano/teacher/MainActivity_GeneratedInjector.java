/*
 * Declares the injection method that ActivityC implements for MainActivity.
 */
package com.renvano.teacher;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
