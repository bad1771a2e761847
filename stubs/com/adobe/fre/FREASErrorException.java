/* Stand-in for the AIR runtime's FREASErrorException. */
package com.adobe.fre;

public class FREASErrorException extends Exception {
}
