/*
 * Declares a fixed set of integer identifiers, one per name, numbered consecutively from 0 in the
 * ordinal order of the names.
 */
package com.chad.library;

public class BR {
  /**
   * The value 0 is held by _all; every other name gets a distinct value from 1 up to 22, so no two
   * constants share an identifier.
   */
  public static final int _all = 0;

  public static final int beginDate = 1;

  public static final int campus = 2;

  public static final int checkable = 3;

  public static final int curQuarter = 4;

  public static final int current = 5;

  public static final int data = 6;

  public static final int endDate = 7;

  public static final int flag = 8;

  public static final int header = 9;

  public static final int isConsume = 10;

  public static final int item = 11;

  public static final int lastQuarter = 12;

  public static final int location = 13;

  public static final int makeup = 14;

  public static final int maxSelectPictureCount = 15;

  public static final int parameter = 16;

  public static final int selected = 17;

  public static final int showPhone = 18;

  public static final int studentInfo = 19;

  public static final int teacherInfo = 20;

  public static final int teachingMethod = 21;

  public static final int vm = 22;
}
