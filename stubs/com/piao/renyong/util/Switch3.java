package com.piao.renyong.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the online switches, whose server can't be had: the values come from switch3.properties
 * on the class path, and a system property of the same name overrides a key.
 */
public class Switch3 {
    private static final Properties values = new Properties();

    static {
        try (InputStream in = Switch3.class.getResourceAsStream("/switch3.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getValue(String key, int index) {
        String value = System.getProperty(key, values.getProperty(key));
        if (value == null) return 0;
        String[] parts = value.split(",");
        return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
    }
}
