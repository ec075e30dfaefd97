/*
 * An empty final class with no members, fields or behavior.
 */
package com.renvano.teacher;

public final class RenvaNoTeacherApp_ComponentTreeDeps {

}
