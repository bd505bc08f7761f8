// Stands in for JD Kepler's KelperTask: a page-opening in progress (the app only holds on to it).
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
