/* Stand-in for the AIR runtime's FREExtension: the class the runtime loads for an extension. */
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String contextType);

    void initialize();

    void dispose();
}
