package com.zalnevo.exsiliumgladius;

import standin.Host;

/** The mod loaded once through the stand-in host; every test shares it. */
final class Loaded {
    static final Host HOST = load();

    private static Host load() {
        try {
            return Host.load(exsiliumgladius.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
