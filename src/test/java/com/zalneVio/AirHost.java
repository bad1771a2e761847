package com.zalneVio;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Plays the AIR runtime in tests: creates a context by id on an Activity and calls functions by name. */
public class AirHost {

    public static FREContext create(FREExtension extension, String id) {
        extension.initialize();
        FREContext context = extension.createContext(id);
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        return context;
    }

    /** Calls the named function with String and Integer arguments, then runs what it posted. */
    public static FREObject call(FREContext context, String function, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
        }
        FREObject result = context.getFunctions().get(function).call(context, objects);
        ShadowLooper.idleMainLooper();
        return result;
    }

    /** The value that the named function returns, as text; null for none. */
    public static String text(FREContext context, String function, Object... args) throws Exception {
        FREObject result = call(context, function, args);
        return result == null ? null : result.toString();
    }

    /** The status events dispatched so far, each as "code level". */
    public static List<String> events(FREContext context) {
        List<String> events = new ArrayList<String>();
        for (String[] event : context.getStatusEvents()) {
            events.add(event[0] + " " + event[1]);
        }
        return events;
    }
}
