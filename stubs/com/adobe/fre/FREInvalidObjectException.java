/* Stand-in for the AIR runtime's FREInvalidObjectException. */
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
