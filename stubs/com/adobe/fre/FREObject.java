/* Stand-in for the AIR runtime's FREObject: wraps a String, int or boolean value. */
package com.adobe.fre;

public class FREObject {

    private final Object value;

    protected FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public String getAsString() throws FREInvalidObjectException, FREWrongThreadException {
        // A value of another type throws ClassCastException in this stub, where AIR throws
        // FRETypeMismatchException.
        return (String) value;
    }

    public int getAsInt() throws FREInvalidObjectException, FREWrongThreadException {
        return (Integer) value;
    }

    public boolean getAsBool() throws FREInvalidObjectException, FREWrongThreadException {
        return (Boolean) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
