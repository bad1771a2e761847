import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the AIR runtime's part for one call, with Robolectric as the Android host:
 * mvn -q test -Dtest=AirHostExample -Dextension=CLASS -Dcontext=ID -Dfunction=NAME [-Dargs=a,b]
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

    @Test
    public void run() throws Exception {
        FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension")).getDeclaredConstructor().newInstance();
        extension.initialize();
        FREContext context = extension.createContext(System.getProperty("context", ""));
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());

        String[] given = System.getProperty("args", "").isEmpty() ? new String[0] : System.getProperty("args").split(",");
        FREObject[] args = new FREObject[given.length];
        for (int i = 0; i < given.length; i++) {
            args[i] = FREObject.newObject(given[i]);
        }
        FREObject result = context.getFunctions().get(System.getProperty("function")).call(context, args);
        ShadowLooper.idleMainLooper();

        System.out.println("result: " + result);
        for (String[] event : context.getStatusEvents()) {
            System.out.println("status event: " + event[0] + " " + event[1]);
        }
    }
}
