package com.cylerio.zxsq.wallet;

import com.cylerio.zxsq.Backend;

import java.util.List;

/** What the app sent to the backend stand-in, looked up by path. */
final class Requests {

    private Requests() {
    }

    /** How many requests went to path so far. */
    static int count(String path) {
        int n = 0;
        for (String line : Backend.server().requests()) {
            if (path.equals(line.split(" ")[1])) {
                n++;
            }
        }
        return n;
    }

    /** The latest request line for path (method, path, parameters), or null. */
    static String last(String path) {
        List<String> lines = Backend.server().requests();
        for (int i = lines.size() - 1; i >= 0; i--) {
            String line = lines.get(i);
            if (path.equals(line.split(" ")[1])) {
                return line;
            }
        }
        return null;
    }
}
