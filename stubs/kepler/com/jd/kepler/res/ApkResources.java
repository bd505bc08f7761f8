// Stands in for JD Kepler's ApkResources (the SDK's own texts, looked up by name). Those texts aren't
// here, so a lookup gives back the name.
package com.jd.kepler.res;

public class ApkResources {
    private static final ApkResources SINGLETON = new ApkResources();

    public static ApkResources getSingleton() {
        return SINGLETON;
    }

    public String getString(String name) {
        return name;
    }
}
