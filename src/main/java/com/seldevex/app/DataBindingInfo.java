/*
 * Empty class in the app package with no members or behavior.
 */
package com.seldevex.app;

public class DataBindingInfo {
}
