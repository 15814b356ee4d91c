package com.welvitor.zsmart.datamall.libyana;

import android.widget.TextView;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;

import java.io.OutputStream;
import java.io.PrintStream;

import standin.device.Device;
import standin.server.CarrierServer;

/** The set-up the job tests share: a freshly installed app, the server stand-in, a device to drive. */
public final class AppSession {

    private AppSession() {
    }

    /**
     * The server stand-in with its seed data, and the app as just installed: no stored settings.
     * AppConfig keeps the first test's Application for the whole JVM, so without this the settings
     * an earlier test stored (login, tours seen, update reminder, ...) would still be there.
     */
    public static CarrierServer freshInstall() {
        CarrierServer server = CarrierServer.ensureStarted();
        server.reset();
        AppContext app = AppContext.getInstance();
        app.removeProperty(app.getProperties().stringPropertyNames().toArray(new String[0]));
        return server;
    }

    /** Stores the user the server's login gives for that number, as a login does (the tours not yet seen). */
    public static void saveLogin(CarrierServer server, String number) {
        UserInfo user = new Gson().fromJson(server.loginJson(number), UserInfo.class);
        user.setLoginNumber(number);
        AppContext.getInstance().saveUserInfo(user);
    }

    /** A device whose screen print goes nowhere, the app not started yet. */
    public static Device device() {
        return new Device(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
            }
        }));
    }

    /** The app started on a device, logged in as that number, with the home tour already seen. */
    public static Device signedIn(CarrierServer server, String number) throws Exception {
        saveLogin(server, number);
        AppContext.getInstance().setProperty("user.showGuideHome", "true");
        Device device = device();
        device.launch();
        return device;
    }

    /** The text of the shown TextView with that id name. */
    public static String text(Device device, String id) {
        return ((TextView) device.view(id)).getText().toString();
    }
}
