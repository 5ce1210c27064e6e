/*
 * Declares an empty public class with no fields or methods.
 */
package com.galledex.ble;

public class UnusedStub {
}
