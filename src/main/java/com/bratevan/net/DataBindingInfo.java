/*
 * Declares an empty public class with no fields or methods.
 */
package com.bratevan.net;

public class DataBindingInfo {
}
