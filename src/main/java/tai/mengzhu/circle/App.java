/*
 * Application subclass that stores itself in a static field and initialises LitePal at startup;
 * the static getters depend on onCreate having run first.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The app's own folder for the private video box, made when absent. Ends with a separator so
     * callers can append file names.
     */
    public static String getPrivateDir() {
        File dir = new File(context.getFilesDir(), "private");
        // mkdirs also returns false when the folder already exists, so its result is not used and
        // the path is returned either way.
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
