/*
 * Runs one extension from the command line inside a Robolectric test, with AirHost doing the AIR
 * runtime's part. System properties give the extension class, the context id, the functions and
 * their arguments; the class is built by reflection through its no-argument constructor. Each
 * listed function gets the same argument array, strings first and integers after. The main looper
 * is idled after each call, so posted work finishes before the result prints, and status events
 * from all calls print at the end.
 */
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalneVio.AirHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Does the AIR runtime's part for one or more calls on one context, with Robolectric as the Android host:
 * mvn -q test -Dtest=AirHostExample -Dextension=CLASS -Dcontext=ID -Dfunction=NAME[,NAME] [-Dargs=a,b] [-Dints=1,2]
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

    @Test
    public void run() throws Exception {
        FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension")).getDeclaredConstructor().newInstance();
        FREContext context = AirHost.create(extension, System.getProperty("context", ""));

        String[] given = split("args");
        String[] ints = split("ints");
        FREObject[] args = new FREObject[given.length + ints.length];
        for (int i = 0; i < given.length; i++) {
            args[i] = FREObject.newObject(given[i]);
        }
        for (int i = 0; i < ints.length; i++) {
            args[given.length + i] = FREObject.newObject(Integer.parseInt(ints[i].trim()));
        }
        Map<String, FREFunction> functions = context.getFunctions();
        for (String function : split("function")) {
            FREObject result = functions.get(function).call(context, args);
            ShadowLooper.idleMainLooper();
            System.out.println("result: " + result);
        }

        for (String event : AirHost.events(context)) {
            System.out.println("status event: " + event);
        }
    }

    private static String[] split(String property) {
        String value = System.getProperty(property, "");
        // An unset or empty property gives an empty array rather than one empty string, so leaving
        // out -Dargs means no string arguments.
        return value.isEmpty() ? new String[0] : value.split(",");
    }
}
