/*
 * Holds one compile-time constant: a complete http URL, scheme and host included, ending in a
 * config file path.
 */
package com.garrotix.doctor.net.retrofit;

public class RequestUrl {

    public static final String UPDATE_URL = "http://update.example/update/android/id/update.config";
}
