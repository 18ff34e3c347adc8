package com.ralrora.cospa.config;

/**
 * App-wide settings.
 */
public class Config {

    /**
     * The server; the system property cospa.baseUrl points the app at another one.
     */
    public static String BASE_URL = System.getProperty("cospa.baseUrl", "http://127.0.0.1:8765/");

    /**
     * Set from the display when the app starts.
     */
    public static int SCREEN_WIDTH;
}
