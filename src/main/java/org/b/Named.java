package org.b;

public interface Named {
    String getName();
}
