/*
 * Declares the injection method SingletonC implements for the application class.
 */
package com.renvano.teacher;

public interface RenvaNoTeacherApp_GeneratedInjector {
  void injectRenvaNoTeacherApp(RenvaNoTeacherApp renvaNoTeacherApp);
}
